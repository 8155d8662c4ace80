/*
 * Holds the payment types, seconds, meters, polyline and products offered for a booking, plus a
 * pre-booking minimum in minutes.
 */
package dk.pelvezo.androidbooking.managers.bookingbuilder.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.extensions.joinToStringCodeWithComma

data class ProductOffers(
        val paymentOptions: List<PaymentType> = emptyList(),
        val seconds: Long?,
        val meters: Long?,
        val polyline: String?,
        val products: List<Product> = emptyList(),
        val preBookMinimumTimeMinutes: Int?
) : ToStringCodeable {
    /**
     * Renders as Kotlin constructor source: Long values get an L suffix (for example 300 becomes
     * 300L), the polyline is wrapped in quotes, and null fields print as null.
     */
    override fun toString() = """
        |ProductOffers(
        |  paymentOptions=${paymentOptions.joinToStringCodeWithComma()},
        |  seconds=${seconds?.let { "${it}L" } ?: "null"},
        |  meters=${meters?.let { "${it}L" } ?: "null"},
        |  polyline=${polyline?.let { """"$it"""" } ?: "null"},
        |  products=${products.joinToStringCodeWithComma()},
        |)""".trimMargin()
}
