/*
 * Serializable payload wrapping a single non-null otc string.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel

import kotlinx.serialization.Serializable

@Serializable
class VerifyOtcByAccessTokenDto(
    val otc: String,
)
