/*
 * Serializable response carrying the queue state info, with a booking queue token that is nullable
 * and defaults to null.
 */
package dk.pelvezo.androidbooking.server.bookingQueue.apimodel.queuestate

import dk.pelvezo.androidbooking.server.bookingQueue.apimodel.QueueNumberStateInfoAppDto
import kotlinx.serialization.Serializable

@Serializable
data class CurrentQueueStateResponse(
    val bookingQueueToken: String? = null,
    val stateInfo: QueueNumberStateInfoAppDto
)
