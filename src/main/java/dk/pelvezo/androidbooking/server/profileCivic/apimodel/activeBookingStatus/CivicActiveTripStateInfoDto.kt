/*
 * Current state of one active trip, keyed by booking number, with its status taken from the shared
 * booking status enum.
 */
package dk.pelvezo.androidbooking.server.profileCivic.apimodel.activeBookingStatus

import dk.pelvezo.androidbooking.server.booking.apimodel.checkstate.IntervalDto
import dk.pelvezo.androidbooking.server.booking.apimodel.checkstate.VehicleInfoDto
import dk.pelvezo.androidbooking.server.common.apimodel.DateAppDto
import dk.pelvezo.androidbooking.server.profileCivic.apimodel.activeBooking.CivicBookingStatusDto

import kotlinx.serialization.Serializable

@Serializable
data class CivicActiveTripStateInfoDto (
    val bookingNumber: String,
    val bookingState: CivicBookingStatusDto,
    val pickupTime: DateAppDto,
    val pickupEtaInterval: IntervalDto? = null,
    val vehicleInfo: VehicleInfoDto? = null,
)
