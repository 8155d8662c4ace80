/*
 * Reply from the key call, whose only field is the token string.
 */
package dk.pelvezo.androidbooking.server.phonevalidation.apimodel

import kotlinx.serialization.Serializable

@Serializable
data class PhoneValidationKeyResponse(val token : String)
