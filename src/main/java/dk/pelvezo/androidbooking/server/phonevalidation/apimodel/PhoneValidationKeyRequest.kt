/*
 * Request body for the key call, pairing the user's phone number with its validation key.
 */
package dk.pelvezo.androidbooking.server.phonevalidation.apimodel

import kotlinx.serialization.Serializable

@Serializable
data class PhoneValidationKeyRequest(
    val userPhone : String,
    val validationKey : String )
