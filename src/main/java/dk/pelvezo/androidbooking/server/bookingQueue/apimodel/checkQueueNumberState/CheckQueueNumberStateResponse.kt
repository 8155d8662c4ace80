/*
 * Serializable response that wraps one QueueNumberStateInfoAppDto as stateInfo, so that type must
 * also be serializable for kotlinx.serialization to encode it.
 */
package dk.pelvezo.androidbooking.server.bookingQueue.apimodel.checkQueueNumberState

import dk.pelvezo.androidbooking.server.bookingQueue.apimodel.QueueNumberStateInfoAppDto
import kotlinx.serialization.Serializable

@Serializable
data class CheckQueueNumberStateResponse(
    val stateInfo: QueueNumberStateInfoAppDto,
)
