/*
 * Serializable response wrapping the business organisation list, with a multi-line toString.
 */
package dk.pelvezo.androidbooking.server.profileBusiness.apimodel

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.extensions.joinToStringCodeWithComma
import kotlinx.serialization.Serializable

@Serializable
data class BusinessAccountsResponseDto(
    val organisations: List<BusinessOrganisationDto>
) : ToStringCodeable {
    /**
     * trimMargin drops the blank first and last lines and everything up to each |, leaving
     * organisations indented two spaces.
     */
    override fun toString() =
        """
            |BusinessAccountsResponseDto(
            |  organisations=${organisations.joinToStringCodeWithComma()}
            |)
        """.trimMargin()
}
