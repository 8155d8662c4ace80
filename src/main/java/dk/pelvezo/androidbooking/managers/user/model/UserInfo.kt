/*
 * Serializable user record that pairs a name and an optional email with a UserPhone, which
 * supplies the joined phone number.
 */
package dk.pelvezo.androidbooking.managers.user.model

import kotlinx.serialization.Serializable

@Serializable
data class UserInfo(
  val name: String,
  val email: String? = null,
  val phone: UserPhone,
) {
  fun getPhoneWithCountryCode() = phone.phoneWithCountryCode

  /**
   * A null email prints as an unquoted null.
   */
  override fun toString(): String {
    return """UserInfo(
            | name="$name",
            | email=${email?.let { "\"$it\"" }},
            | phone=$phone
            |)""".trimMargin()
  }
}
