/*
 * Wraps a list of imported cards; an absent cards field decodes to an empty list.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel

import kotlinx.serialization.Serializable

@Serializable
data class CreditCardImportListDto(
    val cards: List<CreditCardImportDto> = emptyList(),
)
