/*
 * Serializable request body holding a booking queue token and a device token that may be null.
 */
package dk.pelvezo.androidbooking.server.bookingQueue.apimodel.checkQueueNumberState

import kotlinx.serialization.Serializable

@Serializable
data class CheckQueueNumberStateRequest(
    val bookingQueueToken: String,
    val deviceToken: String?,
)
