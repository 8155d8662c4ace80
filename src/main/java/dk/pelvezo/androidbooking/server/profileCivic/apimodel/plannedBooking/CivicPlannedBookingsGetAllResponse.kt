/*
 * Holds a decoded list of planned bookings; if the JSON has no bookings field, the list is empty.
 */
package dk.pelvezo.androidbooking.server.profileCivic.apimodel.plannedBooking

import kotlinx.serialization.Serializable

@Serializable
data class CivicPlannedBookingsGetAllResponse(
    val bookings: List<CivicPlannedBookingDto> = emptyList(),
)
