/*
 * Serializable payload holding one optional email address, defaulting to null.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel

import kotlinx.serialization.Serializable

@Serializable
data class CheckUserAvailableDto(
    val emailAddress: String? = null,
)
