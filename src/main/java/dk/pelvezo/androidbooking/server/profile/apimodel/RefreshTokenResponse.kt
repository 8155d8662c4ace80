/*
 * Serializable response pairing a refresh token with an access token, both non-null strings.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel

import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenResponse(
    val bnrRefreshToken: String,
    val bnrAccessToken: String,
)
