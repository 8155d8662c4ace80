/*
 * Serializable record of one group membership: an employee id, the organisation and group names
 * and ids, and the group's agreements. Its toString prints the record as Kotlin constructor
 * source.
 */
package dk.pelvezo.androidbooking.storage.legacy.model.profile

import dk.pelvezo.androidbooking.extensions.joinToStringCodeWithComma
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessAgreement
import kotlinx.serialization.Serializable

@Serializable
data class LegacyTaxifixBusinessGroup(
    val employeeId: Long,
    val organisationName: String,
    val groupId: Long,
    val groupName: String,
    val agreements: List<TaxifixBusinessAgreement>
) {
    /**
     * Each Long gets an L suffix, strings are put in quotes, and the agreements become listOf(...)
     * around their joined text. trimMargin strips everything up to each leading pipe, so groupId 7
     * gives the line groupId=7L,.
     */
    override fun toString() = """
            |LegacyTaxifixBusinessGroup(
            | employeeId=${employeeId}L,
            | organisationName="$organisationName",
            | groupId=${groupId}L,
            | groupName=${groupName?.let { "\"$it\"" }},
            | agreements=${agreements.joinToStringCodeWithComma().let { "listOf($it)" }},
            | )""".trimMargin()
}
