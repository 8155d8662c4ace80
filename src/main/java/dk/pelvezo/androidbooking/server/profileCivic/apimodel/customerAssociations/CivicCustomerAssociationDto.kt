/*
 * Serializable customer association record with an optional external id and a schedule list, which
 * renders itself as Kotlin constructor code.
 */
package dk.pelvezo.androidbooking.server.profileCivic.apimodel.customerAssociations

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.extensions.joinToStringCodeWithComma
import kotlinx.serialization.Serializable

@Serializable
data class CivicCustomerAssociationDto(
    val serverIdentifier: Int,
    val customerId: Long,
    val customerExternalId: String? = null,
    val customerName: String,
    val organisationName: String,
    val schedules: List<CivicCustomerScheduleDto> = emptyList()
) : ToStringCodeable {
    /**
     * Builds Kotlin constructor source: customerId gets an L suffix, strings are quoted, a null
     * external id prints as bare null, schedules go through joinToStringCodeWithComma, and
     * trimMargin drops text up to each pipe.
     */
    override fun toString(): String =
        """CivicCustomerAssociationDto(
            |  serverIdentifier=${serverIdentifier},
            |  customerId=${customerId}L,
            |  customerExternalId=${customerExternalId?.let { "\"$it\"" } ?: "null"},
            |  customerName="${customerName}",
            |  organisationName="$organisationName",
            |  schedules=listOf(${schedules.joinToStringCodeWithComma()}),
            |)""".trimMargin()
}
