/*
 * Describes the serializable body for joining the booking queue, pairing a central identifier with
 * a pickup GPS location.
 */
package dk.pelvezo.androidbooking.server.bookingQueue.apimodel.enqueue

import dk.pelvezo.androidbooking.server.common.apimodel.GpsLocationDto
import kotlinx.serialization.Serializable

/**
 * The debug fields default to null, so JSON input may leave them out.
 */
@Serializable
data class EnqueueRequest (
    val centralIdentifier: Int,
    val pickupLocation: GpsLocationDto,
    val deviceToken: String?,

    //Debug
    val debugForceQueueStateActive: Boolean? = null,
    val debugForceExpiry: Long? = null,
    val debugMinimumWaitingTime: Long? = null,
)
