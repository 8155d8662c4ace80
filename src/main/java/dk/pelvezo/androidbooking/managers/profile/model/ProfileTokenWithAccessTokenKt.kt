@file:JvmName("ProfileTokenWithAccessTokenKt")

package dk.pelvezo.androidbooking.managers.profile.model

/**
 * Extension function that changes this [ProfileTokenWithAccessToken] to [ProfileToken]
 */
fun ProfileTokenWithAccessToken.toProfileToken() =
    ProfileToken(
        accessToken = accessToken,
        refreshToken = refreshToken
    )
