/*
 * Serializable signup payload built from email, userPhone and firstName; lastName and hashPostfix
 * may be null.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel

import kotlinx.serialization.Serializable

@Serializable
class SignupOtcDto(
    val email: String,
    val userPhone: String,
    val firstName: String,
    val lastName: String?,
    val hashPostfix: String?,
)
