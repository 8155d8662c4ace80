/*
 * Serializable street address with a GPS location for a planned booking.
 */
package dk.pelvezo.androidbooking.server.profileCivic.apimodel.plannedBooking

import dk.pelvezo.androidbooking.server.common.apimodel.GpsLocationDto
import kotlinx.serialization.Serializable

@Serializable
class CivicAddressDto (
    val streetName: String,
    val streetNumber: String? = null,
    val city: String,
    val location: GpsLocationDto
)
