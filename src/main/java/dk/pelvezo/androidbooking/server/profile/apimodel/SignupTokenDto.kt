/*
 * Serializable signup payload carrying a phoneValidationToken alongside contact details; only
 * lastName may be null.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel

import kotlinx.serialization.Serializable

@Serializable
class SignupTokenDto(
    val email: String,
    val userPhone: String,
    val firstName: String,
    val lastName: String?,
    val phoneValidationToken: String,
)
