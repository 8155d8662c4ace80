/*
 * Wraps a list of central descriptions.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel.euroBonus

import kotlinx.serialization.Serializable

/**
 * A missing centrals field decodes to an empty list.
 */
@Serializable
class EuroBonusCentralResponseDto(
    val centrals: List<EuroBonusCentralDto> = emptyList()
)
