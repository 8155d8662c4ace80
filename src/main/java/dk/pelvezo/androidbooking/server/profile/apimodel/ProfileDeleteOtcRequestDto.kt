/*
 * Serializable body with a send-to-email flag and two nullable string fields.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel

import kotlinx.serialization.Serializable

@Serializable
data class ProfileDeleteOtcRequestDto(
    val hashPostfix: String?,
    val sendOtcToEmail: Boolean,
    val deepLinkUrl: String?,
)
