/*
 * A serializable phone number split into a country code and a local part, with a derived integer
 * form and a joined form.
 */
package dk.pelvezo.androidbooking.managers.profile.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.text.trimMargin

@Serializable
data class ProfilePhone(
    val countryCode: String,
    @SerialName("phone")
    val phoneNumberShort: String
): ToStringCodeable {

    /**
     * Parses on each access and throws NumberFormatException if countryCode is not a whole number.
     */
    val countryCodeInt: Int
        get() = countryCode.toInt()

    /**
     * Joins with no separator, so "45" and "12345678" give "4512345678".
     */
    val phoneWithCountryCode: String
        get() = "$countryCode$phoneNumberShort"

    // uses quotation because its all strings
    override fun toString() = """
        |ProfilePhone(
        |  countryCode="$countryCode",
        |  phoneNumberShort="$phoneNumberShort",
        |)""".trimMargin()
}
