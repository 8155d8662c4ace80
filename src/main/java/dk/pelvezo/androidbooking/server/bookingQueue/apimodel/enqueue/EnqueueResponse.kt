/*
 * Serializable enqueue reply that pairs a booking queue token with that queue number's state info
 * and the numeric queue id.
 */
package dk.pelvezo.androidbooking.server.bookingQueue.apimodel.enqueue

import dk.pelvezo.androidbooking.server.bookingQueue.apimodel.QueueNumberStateInfoAppDto
import kotlinx.serialization.Serializable

@Serializable
data class EnqueueResponse(
    val bookingQueueToken: String,
    val stateInfo: QueueNumberStateInfoAppDto,
    val queueId: Long
)
