package dk.pelvezo.androidbooking.server.profile.apimodel

import kotlinx.serialization.Serializable

/**
 * Serializable holder for the access token string that ProfileTokenServer.accessToken returns.
 */
@Serializable
data class AccessTokenResponse(val bnrAccessToken: String)
