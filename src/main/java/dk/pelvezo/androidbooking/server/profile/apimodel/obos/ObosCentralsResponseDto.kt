package dk.pelvezo.androidbooking.server.profile.apimodel.obos

import kotlinx.serialization.Serializable

/**
 * Root object for [ObosCentralDto]s
 *
 * @param centrals List containing possible centrals to call.
 */
@Serializable
data class ObosCentralsResponseDto(val centrals: List<ObosCentralDto> = emptyList())
