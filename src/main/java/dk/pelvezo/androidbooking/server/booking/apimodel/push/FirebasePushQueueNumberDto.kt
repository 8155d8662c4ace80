/*
 * Pairs a Long queue id with that queue number's state info, serialized together as one object.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.push

import dk.pelvezo.androidbooking.server.bookingQueue.apimodel.QueueNumberStateInfoAppDto
import kotlinx.serialization.Serializable

@Serializable
data class FirebasePushQueueNumberDto(

        val queueId: Long,
        val stateInfo: QueueNumberStateInfoAppDto

)
