/*
 * Serializable login request with an email, the sendOtcToEmail flag, a deep link URL and an
 * optional hashPostfix.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel

import kotlinx.serialization.Serializable

@Serializable
class LoginOtcDto(
    val email: String,
    val sendOtcToEmail: Boolean,
    val deepLinkUrl: String,
    val hashPostfix: String? = null
)
