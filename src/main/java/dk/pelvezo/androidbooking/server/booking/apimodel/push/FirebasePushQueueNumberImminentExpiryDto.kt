/*
 * Serializable push payload carrying only the queue id of an imminent expiry.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.push

import kotlinx.serialization.Serializable

@Serializable
data class FirebasePushQueueNumberImminentExpiryDto(
    val queueId: Long
)
