/*
 * Serializable request for the current queue state, identified by a central identifier and a
 * pickup GPS location.
 */
package dk.pelvezo.androidbooking.server.bookingQueue.apimodel.queuestate

import dk.pelvezo.androidbooking.server.common.apimodel.GpsLocationDto
import kotlinx.serialization.Serializable

/**
 * The three debug fields default to null, so callers may leave them out when constructing the
 * request.
 */
@Serializable
data class CurrentQueueStateRequest(
    val centralIdentifier:Int,
    val pickupLocation: GpsLocationDto,
    val debugForceQueueStateActive: Boolean? = null,
    val debugForceExpiry: Long? = null,
    val debugMinimumWaitingTime: Long? = null
)
