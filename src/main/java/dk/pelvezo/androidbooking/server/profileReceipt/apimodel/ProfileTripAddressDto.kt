/*
 * Holds an address for a profile trip, read and written with kotlinx.serialization. Every field is
 * optional and defaults to null, so absent JSON keys decode to null.
 */
package dk.pelvezo.androidbooking.server.profileReceipt.apimodel

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.server.common.apimodel.GpsLocationDto
import kotlinx.serialization.Serializable

@Serializable
data class ProfileTripAddressDto (
   val company: String? = null,
   val streetName: String? = null,
   val streetNo: String? = null,
   val streetLetter: String? = null,
   val postal: String? = null,
   val city: String? = null,
   val location: GpsLocationDto? = null,
) : ToStringCodeable {
   /**
    * Prints constructor-like text: present strings are wrapped in quotes, absent ones print null,
    * and location uses its own toStringCode. trimMargin removes the leading bars.
    */
   override fun toString(): String = """ProfileTripAddressDto(
            | company=${company?.let { "\"$it\"" } ?: "null"},
            | streetName=${streetName?.let { "\"$it\"" } ?: "null"},
            | streetNo=${streetNo?.let { "\"$it\"" } ?: "null"},
            | streetLetter=${streetLetter?.let { "\"$it\"" } ?: "null"},
            | postal=${postal?.let { "\"$it\"" } ?: "null"},
            | city=${city?.let { "\"$it\"" } ?: "null"},
            | location=${location?.toStringCode()},
            |)""".trimMargin()
}
