/*
 * Holds a serializable customer and its organisations. Equality and hashing depend on customerId
 * alone. toString renders the value as Kotlin constructor source, with the id and the
 * organisations written through their own code forms.
 */
package dk.pelvezo.androidbooking.managers.profileCivic.model.customer

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.extensions.joinToStringCodeWithComma
import kotlinx.serialization.Serializable

@Serializable
data class CivicCustomer(
    val customerId: CivicCustomerId,
    val customerExternalId: String? = null,
    val customerName: String,
    val organisations: List<CivicOrganisation>
) : ToStringCodeable {

    /**
     * False when organisations is empty, and true as soon as one organisation has a non-empty
     * schedules list.
     */
    val hasOrganisationWithSchedule: Boolean
        get() = organisations.any { it.schedules.isNotEmpty() }

    /**
     * Only customerId is compared, so two customers with the same id but different names or
     * organisations are equal. hashCode below hashes the same field, which keeps equal customers
     * in the same hash bucket.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CivicCustomer) return false
        if (customerId != other.customerId) return false
        return true
    }

    override fun hashCode() = customerId.hashCode()

    override fun toString(): String {
        val codeOfId = customerId.toStringCode()
        // A null external id is written as the bare literal null, and a non-null one is wrapped in
        // quotes.
        val codeOfExternalId = customerExternalId?.let { "\"${this@CivicCustomer.customerExternalId}\"" } ?: "null"
        val codeOfName = "\"$customerName\""
        val codeOfOrganisations = "listOf(" + organisations.joinToStringCodeWithComma() + ")"
        return """
            |CivicCustomer(
            |  customerId=$codeOfId,
            |  customerExternalId=$codeOfExternalId,
            |  customerName=$codeOfName,
            |  organisations=$codeOfOrganisations,
            |)""".trimMargin()
    }
}
