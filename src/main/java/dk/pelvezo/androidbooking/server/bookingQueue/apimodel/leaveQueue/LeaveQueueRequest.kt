/*
 * Serializable leave-queue request holding the booking queue token and a flag for user-initiated
 * leaving.
 */
package dk.pelvezo.androidbooking.server.bookingQueue.apimodel.leaveQueue

import kotlinx.serialization.Serializable

@Serializable
data class LeaveQueueRequest(
    val bookingQueueToken: String,
    val userInitiated: Boolean
)
