/*
 * Serializable wrapper for autocomplete entries; a missing results field decodes as an empty list.
 */
package dk.pelvezo.androidbooking.server.autocomplete.apimodel

import kotlinx.serialization.Serializable

@Serializable
data class AutoCompleteEntryListDto(
    val results: List<AutoCompleteEntryDto> = emptyList()
)
