/*
 * Holds one required memberId string for kotlinx serialization.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel.euroBonus

import kotlinx.serialization.Serializable

@Serializable
class EuroBonusMemberIdDto(
    val memberId: String
)
