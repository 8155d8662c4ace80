/*
 * Serializable autocomplete suggestion in which streetNumber and region may be absent, while every
 * other field must be present when decoding.
 */
package dk.pelvezo.androidbooking.server.autocomplete.apimodel

import kotlinx.serialization.Serializable

@Serializable
data class AutoCompleteEntryDto(
    val locationName: String,
    val streetNumber: String? = null,
    val region: String? = null,
    val isStreetNumberRequired: Boolean,
    val placeId: String,
    val token: String,
)
