/*
 * Serializable organization that holds its business groups. Its toString nests the groups' code
 * text inside listOf(...).
 */
package dk.pelvezo.androidbooking.storage.legacy.model.profile

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.extensions.joinToStringCodeWithComma
import kotlinx.serialization.Serializable

@Serializable
data class LegacyTaxifixBusinessOrganization(
    val name: String,
    val groups: List<LegacyTaxifixBusinessGroup>
): ToStringCodeable {
    /**
     * The trailing comma after each argument keeps the printed text valid Kotlin, and trimMargin
     * removes the margin pipes.
     */
    override fun toString() = """
            |LegacyTaxifixBusinessOrganization(
            | name="$name", 
            | groups=${groups.joinToStringCodeWithComma().let { "listOf($it)" }},
            | )""".trimMargin()
}
