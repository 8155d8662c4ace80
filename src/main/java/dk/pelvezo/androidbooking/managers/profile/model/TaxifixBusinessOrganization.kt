/*
 * Serializable organization record for an employee that answers whether taxi card or agreement
 * booking applies. Equality and hashing use employeeId alone, and toString renders the object as
 * Kotlin constructor source.
 */
package dk.pelvezo.androidbooking.managers.profile.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.extensions.joinToStringCodeWithComma
import kotlinx.serialization.Serializable

@Serializable
data class TaxifixBusinessOrganization(
    val employeeId        : Long,
    val name              : String,
    val groups            : List<TaxifixBusinessGroup>,
    val taxiCardAccountNumbers : List<String>,
    val taxiCard : TaxiCard? = null
) : ToStringCodeable {

    /**
     * True when a taxi card is set or at least one group has agreements; with no card and empty
     * groups it is false.
     */
    fun hasEitherTaxiCardOrAgreements(): Boolean =
        taxiCard != null || groups.any { it.agreements.isNotEmpty() }

    /**
     * Both conditions must hold: a non-empty account number list and at least one group flagged as
     * supporting taxi cards.
     */
    fun isTaxiCardSupported(): Boolean =
        taxiCardAccountNumbers.isNotEmpty() && groups.any { it.isTaxiCardSupported }

    // An org is unique simply based on the employeeId.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaxifixBusinessOrganization) return false

        return employeeId == other.employeeId
    }

    override fun hashCode(): Int {
        return employeeId.hashCode()
    }

    override fun toString(): String {
        // A null taxiCard prints as taxiCard=null, and employeeId 42 prints as employeeId=42L.
        return """TaxifixBusinessOrganization(
            | employeeId=${employeeId}L, 
            | name="$name", 
            | groups=listOf(${groups.joinToStringCodeWithComma()}),
            | taxiCardAccountNumbers=listOf(${taxiCardAccountNumbers.joinToStringCodeWithComma()}),
            | taxiCard=${taxiCard?.toStringCode()},
            | )""".trimMargin()
    }
}
