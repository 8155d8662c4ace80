/*
 * Serializable body carrying one otc string, which has no default, so decoding requires it.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel

import kotlinx.serialization.Serializable

@Serializable
class ProfileDeleteVerifyOtcDto(
    val otc: String,
)
