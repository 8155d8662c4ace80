package dk.pelvezo.androidbooking.server.phonevalidation.apimodel

import kotlinx.serialization.Serializable

/**
 * Response Dto for starting a Phone validation process.
 * <p>
 * Don't define any fields here.
 */
@Serializable
class PhoneValidationStartResponse
