/*
 * Request body carrying a phone number; hashPostfix defaults to null, so input without that field
 * still decodes.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel

import kotlinx.serialization.Serializable

@Serializable
data class PhoneValidateOtcDto(
    val phone: String,
    val hashPostfix: String? = null
)
