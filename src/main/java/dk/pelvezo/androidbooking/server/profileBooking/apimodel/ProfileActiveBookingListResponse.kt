/*
 * Serializable list of active bookings with a timestamp; deletedIds becomes empty when the payload
 * omits it.
 */
package dk.pelvezo.androidbooking.server.profileBooking.apimodel

import kotlinx.serialization.Serializable

@Serializable
class ProfileActiveBookingListResponse(
    val timestamp: Long,
    val bookings: List<ProfileActiveBookingDto>,
    val deletedIds: List<Long> = listOf(),
)
