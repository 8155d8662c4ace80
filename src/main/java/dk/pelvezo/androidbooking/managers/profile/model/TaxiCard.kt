/*
 * Serializable taxi card holding account and user numbers, with toString giving a multi-line,
 * readable listing.
 */
package dk.pelvezo.androidbooking.managers.profile.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.Serializable

/**
 * Class representing a taxi card
 *
 */
@Serializable
class TaxiCard(
    val accountNumber: String,
    val userNumber: String

) : ToStringCodeable {
    override fun toString(): String {
        // trimMargin drops each line's text up to the bar and the blank first and last lines, so
        // the output starts at TaxiCard( with values double-quoted.
        return """
            |TaxiCard(
            |   accountNumber=${accountNumber?.let { "\"$it\"" }?:"null"},
            |   userNumber=${userNumber?.let { "\"$it\"" }?:"null"},
            |)
            """.trimMargin()
    }


}
