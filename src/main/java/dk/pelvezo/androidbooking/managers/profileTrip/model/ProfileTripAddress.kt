/*
 * Holds an optional postal address and GPS position for a profile trip, encodable with
 * kotlinx.serialization, plus a derived street line and a readable multi-line dump; every field
 * defaults to null, so any subset may be given.
 */
package dk.pelvezo.androidbooking.managers.profileTrip.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.model.GpsLocation
import dk.pelvezo.util.StringUtil
import kotlinx.serialization.Serializable

/**
 * Because every property has a default, decoding accepts input that omits any key.
 */
@Serializable
data class ProfileTripAddress(
    // --- Valgfri data ---------------------------------------------------------------------

    val company: String? = null,

    val street: String? = null,

    val streetNo: String? = null,

    val postalCode: String? = null,

    val city: String? = null,

    val countryCode: String? = null,

    val countryName: String? = null,

    val location: GpsLocation? = null

): ToStringCodeable {
    // --- Setup ----------------------------------------------------------------------------

    val streetLine: String? get() {
        // Computed on each read with no backing field, so it is neither serialized nor used by the
        // data class equality.
        return StringUtil.concatWithSeparator(street, " ", streetNo)
    }

    // --- Class overrides ------------------------------------------------------------------

    override fun toString(): String {
        // Strings are quoted and nulls printed bare, so city = "Aarhus" and a null city render
        // differently; trimMargin strips each line up to its "|".
        return """ProfileTripAddress(
            |   company = ${company?.let { "\"$it\"" } ?: "null"},
            |   street = ${street?.let { "\"$it\"" } ?: "null"},
            |   streetNo = ${streetNo?.let { "\"$it\"" } ?: "null"},
            |   postalCode = ${postalCode?.let { "\"$it\"" } ?: "null"},
            |   city = ${city?.let { "\"$it\"" } ?: "null"},
            |   countryCode = ${countryCode?.let { "\"$it\"" } ?: "null"},
            |   countryName = ${countryName?.let { "\"$it\"" } ?: "null"},
            |   location = ${location?.toStringCode() ?: "null"},
            |)""".trimMargin()
    }
}
