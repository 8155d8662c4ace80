/*
 * Serializable holder for a refresh token, which defaults to null when absent.
 */
package dk.pelvezo.androidbooking.managers.profile.model

import kotlinx.serialization.Serializable

@Serializable
data class ProfileTokenData(
    val refreshToken: String? = null
)
