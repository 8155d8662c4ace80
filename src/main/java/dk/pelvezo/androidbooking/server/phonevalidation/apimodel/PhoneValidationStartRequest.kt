/*
 * Start request body; hashPostfix is nullable, so callers may pass null.
 */
package dk.pelvezo.androidbooking.server.phonevalidation.apimodel

import kotlinx.serialization.Serializable

@Serializable
data class PhoneValidationStartRequest(val userPhone : String, val hashPostfix: String?)
