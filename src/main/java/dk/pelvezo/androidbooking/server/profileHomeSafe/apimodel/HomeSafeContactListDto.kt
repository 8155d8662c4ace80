/*
 * Wraps contacts in one serializable object; contacts has no default, so input must include it.
 */
package dk.pelvezo.androidbooking.server.profileHomeSafe.apimodel

import kotlinx.serialization.Serializable

@Serializable
data class HomeSafeContactListDto(
    val contacts: List<HomeSafeContactDto>
)
