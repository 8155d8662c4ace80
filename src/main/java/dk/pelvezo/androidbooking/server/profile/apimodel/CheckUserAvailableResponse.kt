/*
 * Serializable payload holding a single required flag, isAvailable.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel

import kotlinx.serialization.Serializable

@Serializable
data class CheckUserAvailableResponse(
    val isAvailable: Boolean,
)
