/*
 * Serializable phone number split into a country code and a local part, with helpers that join
 * them into several display and dialing forms.
 */
package dk.pelvezo.androidbooking.managers.user.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserPhone(
  val countryCode: String,
  @SerialName("phone") val phoneNumberShort: String,
  val phoneAccessToken: String? = null,
) {

  val phoneWithCountryCode get() = countryCode + phoneNumberShort
  private fun getCountryCodeFormatted() = "+$countryCode"

  fun getPhoneWithCountryAndExitCode(): String {
    val shortPhoneNo = phoneNumberShort.run {
      // Drops one leading '0', so countryCode "45" with "0123" gives "0045123"; an empty number
      // throws here.
      substring(if (this[0] == '0') 1 else 0)
    }
    return "00$countryCode$shortPhoneNo"
  }

  fun getPhoneFormatted(): String {
    val countryPrefix = getCountryCodeFormatted()
    // With countryCode "45", "0123" yields "+45 (0) 123".
    return if (phoneNumberShort[0] == '0') {
      val shorter = phoneNumberShort.substring(1)
      "$countryPrefix (0) $shorter"
    } else {
      "$countryPrefix $phoneNumberShort"
    }
  }

  override fun toString(): String {
    return """UserPhone(
            | countryCode="$countryCode",
            | phoneNumberShort="$phoneNumberShort",
            | phoneAccessToken=${phoneAccessToken?.let { "\"$it\"" }}
            |)""".trimMargin()
  }
}
