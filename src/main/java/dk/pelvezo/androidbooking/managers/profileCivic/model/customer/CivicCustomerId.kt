/*
 * Identifies a customer by a server identifier paired with a numeric id. Equality, hashing and a
 * toString that prints the value as Kotlin constructor source are written by hand.
 */
package dk.pelvezo.androidbooking.managers.profileCivic.model.customer

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.Serializable

@Serializable
data class CivicCustomerId(
    val serverIdentifier: Int,
    val customerId: Long
) : ToStringCodeable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CivicCustomerId) return false
        if (serverIdentifier != other.serverIdentifier) return false
        return customerId == other.customerId
    }

    override fun hashCode(): Int {
        var result = serverIdentifier
        // Combines both fields with the multiplier 31: serverIdentifier 2 and customerId 5 give
        // 31*2+5 = 67, since the Long hash of 5 is 5.
        result = 31 * result + customerId.hashCode()
        return result
    }

    override fun toString(): String {
        val serverIdentifierText = serverIdentifier.toString()
        // The L suffix makes the number read as a Long literal in the generated code.
        val customerIdText = "${customerId}L"
        return """
            |CivicCustomerId(
            |  serverIdentifier=$serverIdentifierText,
            |  customerId=$customerIdText,
            |)""".trimMargin()
    }
}
