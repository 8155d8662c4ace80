/*
 * Serializable request with server, customer, optional schedule, return-trip flag and day
 * timestamp; scheduleId has no default, so the key must be present, though it may be null.
 */
package dk.pelvezo.androidbooking.server.profileCivic.apimodel.plannedBookingCancel

import kotlinx.serialization.Serializable

@Serializable
data class CivicBookingCancelRequest(
    val serverIdentifier: Int,
    val customerId: Long,
    val scheduleId: Long?,
    val returnTrip: Boolean,
    val dayTimestamp: Long,
)
