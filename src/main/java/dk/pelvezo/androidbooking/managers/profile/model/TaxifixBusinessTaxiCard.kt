/*
 * Serializable holder of a card customer id whose equality and hash depend only on that id, with
 * constructor-like toString output.
 */
package dk.pelvezo.androidbooking.managers.profile.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.Serializable

@Serializable
data class TaxifixBusinessTaxiCard(
    val cardCustomerId : Long
) : ToStringCodeable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaxifixBusinessTaxiCard) return false

        return cardCustomerId == other.cardCustomerId
    }

    override fun hashCode(): Int {
        return cardCustomerId.hashCode()
    }

    override fun toString(): String {
        // trimMargin strips each margin, so id 7 prints over three lines as
        // TaxifixBusinessTaxiCard(, cardCustomerId=7L, and ).
        return """TaxifixBusinessTaxiCard(
            | cardCustomerId=${cardCustomerId}L,
            |)""".trimMargin()
    }
}
