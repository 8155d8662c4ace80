/*
 * Serializable value holding category strings, a caption and an integer limit; equals and hashCode
 * are overridden together so instances with equal array contents compare equal and hash alike.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.product

import kotlinx.serialization.Serializable

@Serializable
data class ExtrasRuleDto(val affectedCategories: Array<String>, val limitCaption: String, val maxLimit: Int) {

    // Arrays are compared and hashed by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Checking the class first guarantees the cast below succeeds.
        if (javaClass != other?.javaClass) return false
        if (other == null) return false
        other as ExtrasRuleDto
        if (!affectedCategories.contentEquals(other.affectedCategories)) return false
        if (limitCaption != other.limitCaption) return false
        return maxLimit == other.maxLimit
    }

    override fun hashCode(): Int {
        // Folds the fields with multiplier 31, so field order affects the hash.
        return (affectedCategories.contentHashCode() * 31 + limitCaption.hashCode()) * 31 + maxLimit
    }
}
