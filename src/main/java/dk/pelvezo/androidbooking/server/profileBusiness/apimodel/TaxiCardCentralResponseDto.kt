/*
 * Serializable response carrying a list of central info entries; kotlinx.serialization uses the
 * empty-list default when the field is absent.
 */
package dk.pelvezo.androidbooking.server.profileBusiness.apimodel

import dk.pelvezo.androidbooking.server.profile.apimodel.ProfileCentralInfoDto
import kotlinx.serialization.Serializable

@Serializable
class TaxiCardCentralResponseDto(
    val centrals: List<ProfileCentralInfoDto> = emptyList()
) {
}
