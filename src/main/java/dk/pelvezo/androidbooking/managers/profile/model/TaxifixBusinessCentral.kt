/*
 * Identifies a taxi central by a server number and a central number. It prints itself as text
 * shaped like a constructor call and offers a check that matches both numbers.
 */
package dk.pelvezo.androidbooking.managers.profile.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.Serializable

@Serializable
data class TaxifixBusinessCentral(
    val name: String,
    val serverIdentifier: Int,
    val centralIdentifier: Int
) : ToStringCodeable {
    override fun toString(): String {
        return """TaxifixBusinessCentral(
            | name="${name}",
            | serverIdentifier=${serverIdentifier},
            | centralIdentifier=${centralIdentifier},
            |)""".trimMargin()
    }
}

/**
 * True only when both numbers agree. The name is not compared.
 */
fun TaxifixBusinessCentral.matches(server: Int, central: Int) = serverIdentifier == server && centralIdentifier == central
