/*
 * Serializable request whose only field is a token string.
 */
package dk.pelvezo.androidbooking.server.autocomplete.apimodel

import kotlinx.serialization.Serializable

@Serializable
data class PlaceRequest(
    val token: String
)
