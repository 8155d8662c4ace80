package dk.pelvezo.androidbooking.managers.profile.model

import kotlinx.serialization.Serializable

/**
 * Class representing login access and refresh token.
 *
 */
@Serializable
data class ProfileToken(
    val accessToken: String?,
    val refreshToken: String
)
