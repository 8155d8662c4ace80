/*
 * Serializable request carrying a single otc string, with toString overridden to print it in a
 * multi-line, quoted form.
 */
package dk.pelvezo.androidbooking.server.profileBusiness.apimodel

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.Serializable

@Serializable
data class ProfileAssociateAccountByOtcBusinessDtoRequest(
    val otc: String
): ToStringCodeable {
    override fun toString(): String {
        // trimMargin strips each line up to its '|', so otc "abc" prints as three lines: the class
        // name with "(", then otc="abc", then ")".
        return """ProfileAssociateAccountByOtcBusinessDtoRequest(
        |  otc=${otc?.let { "\"$it\"" } ?: "null"},
        |)""".trimMargin()
    }
}
