/*
 * Serializable data with an employee id, a name, business groups, taxi-card account numbers and an
 * optional taxi card; toString renders it as constructor-style text, wrapping lists in listOf(...)
 * and formatting values with the toStringCode helpers.
 */
package dk.pelvezo.androidbooking.server.profileBusiness.apimodel

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.extensions.joinToStringCodeWithComma
import dk.pelvezo.androidbooking.extensions.toStringCode
import kotlinx.serialization.Serializable

@Serializable
data class BusinessOrganisationDto(
    val employeeId: Long,
    val name: String,
    val groups: List<BusinessGroupDto>,
    val taxiCardAccountNumbers: List<String>,
    val taxiCard: BusinessTaxiCardDto?=null,
): ToStringCodeable {
    override fun toString() = """BusinessOrganisationDto(
        |  employeeId=${employeeId.toStringCode()},
        |  name=${name.toStringCode()},
        |  groups=listOf(${groups.joinToStringCodeWithComma()}),
        |  taxiCardAccountNumbers=listOf(${taxiCardAccountNumbers.joinToStringCodeWithComma()}),
        |  taxiCard=${taxiCard?.toStringCode()},
        |)""".trimMargin()
}
