/*
 * Serializable request body carrying turUid, a nullable userUuid, and an rsrId that may be omitted
 * and then defaults to null.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.cancel

import kotlinx.serialization.Serializable

@Serializable
data class CancelBookingV2Request(
    val rsrId: Long? = null,
    val turUid: Long,
    val userUuid: String?,
)
