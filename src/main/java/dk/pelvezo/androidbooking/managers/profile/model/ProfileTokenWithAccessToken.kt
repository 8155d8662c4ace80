package dk.pelvezo.androidbooking.managers.profile.model

/**
 * Login tokens right after the server issued them, so the access token is always present.
 */
data class ProfileTokenWithAccessToken(
    val accessToken: String,
    val refreshToken: String
)
