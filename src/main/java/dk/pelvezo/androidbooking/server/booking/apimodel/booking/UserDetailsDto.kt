/*
 * Serializable user details; uuid and email default to null, so decoding may omit them.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.booking

import kotlinx.serialization.Serializable

@Serializable
data class UserDetailsDto(
    val uuid: String? = null,
    val name: String,
    val email: String? = null,
    val countryCode: String,
    val phoneNumberNational: String,
)
