/*
 * Serializable record of one trip extra with a count and an integer total price; the currency
 * falls back to "NOK" when omitted.
 */
package dk.pelvezo.androidbooking.model.trip

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.Serializable

@Serializable
data class TripProductExtra(

        val currency: String = "NOK",
        val category: String,
        val caption: String,
        val count: Int,
        val totalPrice: Int

): ToStringCodeable {

    /**
     * trimMargin cuts each line up to its "|", leaving constructor-style text with the string
     * values quoted.
     */
    override fun toString(): String = """TripProductExtra(
            | currency="$currency",
            | category="$category",
            | caption="$caption",
            | count=$count,
            | totalPrice=$totalPrice,
            |)""".trimMargin()
}
