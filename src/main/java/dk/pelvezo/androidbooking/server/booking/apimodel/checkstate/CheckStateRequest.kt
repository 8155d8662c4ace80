/*
 * Serializable request body carrying turUid, a nullable deviceToken, and an rsrId that may be
 * omitted and then defaults to null.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.checkstate

import kotlinx.serialization.Serializable

@Serializable
data class CheckStateRequest(
    val rsrId: Long? = null,
    val turUid: Long,
    val deviceToken: String?,
)
