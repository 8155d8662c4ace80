/*
 * Serializable holder of a currency string plus arrays of extras rules and services, overriding
 * equality so that its array fields take part in equals and hashCode.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.product

import kotlinx.serialization.Serializable

@Serializable
data class ExtrasDto(
    val currency: String,
    val rules: Array<ExtrasRuleDto>,
    val services: Array<ExtrasServiceDto>
) {
    // Arrays are compared and hashed by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null or differently classed argument fails here, so the cast below cannot throw.
        if (javaClass != other?.javaClass) return false

        other as ExtrasDto

        if (currency != other.currency) return false
        if (!rules.contentEquals(other.rules)) return false
        if (!services.contentEquals(other.services)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = currency.hashCode()
        // Each field is folded in with the 31 multiplier, so instances equal under contentEquals
        // get equal hashes.
        result = 31 * result + rules.contentHashCode()
        result = 31 * result + services.contentHashCode()
        return result
    }
}
