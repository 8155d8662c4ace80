/*
 * Pairs an otc string with an email address for kotlinx serialization.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel

import kotlinx.serialization.Serializable

@Serializable
class VerifyOtcDto(
    val otc: String,
    val email: String
)
