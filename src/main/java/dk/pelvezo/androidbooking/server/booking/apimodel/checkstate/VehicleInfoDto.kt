package dk.pelvezo.androidbooking.server.booking.apimodel.checkstate

import dk.pelvezo.androidbooking.server.common.apimodel.GpsLocationDto
import kotlinx.serialization.Serializable

/**
 * API representation of a vehicle assigned to a booking.
 */
@Serializable
data class VehicleInfoDto(
    val vehicleNumber: String,
    val location: GpsLocationDto? = null,
    val direction: Int? = null,
    
    // Taxi metadata
    val taxiPhone: String? = null,
    val taxiRegNo: String? = null,
    val taxiBrand: String? = null,
    val taxiColor: String? = null,
)
