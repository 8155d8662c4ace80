/*
 * A serializable business group that carries its agreements and a taxi card flag, compares and
 * hashes by group ID alone, and prints a multi-line form of its fields.
 */
package dk.pelvezo.androidbooking.managers.profile.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.extensions.toStringCode
import kotlinx.serialization.Serializable

@Serializable
data class TaxifixBusinessGroup(
    val groupId: Long,
    val groupName: String,
    val agreements: List<TaxifixBusinessAgreement>,
    val isTaxiCardSupported: Boolean = false,
) : ToStringCodeable {

    /**
     * Only groupId counts, so two groups with ID 7 but different names or agreements are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaxifixBusinessGroup) return false
        return groupId == other.groupId
    }

    /**
     * Hashes the same single field as equals, so equal groups share a hash.
     */
    override fun hashCode() = groupId.hashCode()

    /**
     * trimMargin strips each line up to its leading "|".
     */
    override fun toString(): String = """TaxifixBusinessGroup(
            | groupId=${groupId.toStringCode()},
            | groupName=${groupName.toStringCode()},
            | agreements=${agreements.toStringCode()},
            | isTaxiCardSupported=$isTaxiCardSupported,
            |)""".trimMargin()
}
