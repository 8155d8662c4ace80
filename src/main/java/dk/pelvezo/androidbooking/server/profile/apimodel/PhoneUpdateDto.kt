/*
 * Serializable request body that pairs a new phone number with its validation token.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel

import kotlinx.serialization.Serializable

@Serializable
class PhoneUpdateDto(
    val phone: String,
    val phoneValidationToken: String
)
