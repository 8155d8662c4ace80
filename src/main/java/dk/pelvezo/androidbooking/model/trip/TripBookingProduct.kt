/*
 * A serializable value for one bookable trip product whose toString renders it as text shaped like
 * a Kotlin constructor call.
 */
package dk.pelvezo.androidbooking.model.trip

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.Discount
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductPriceNoteType
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductType
import kotlinx.serialization.Serializable

@Serializable
data class TripBookingProduct(
    val type: ProductType,
    val maxPassengers: Int,
    val price: TripPrice?,
    val note: String? = null,
    val priceNoteType: ProductPriceNoteType? = null,
    val discount: Discount? = null,
): ToStringCodeable {
    /**
     * Enum fields print as ClassName.ENTRY, price and discount use their own toStringCode, and the
     * note is wrapped in double quotes; absent values print null.
     */
    override fun toString(): String {
        // trimMargin drops each line's leading whitespace and bar, so fields keep a four-space
        // indent and the closing parenthesis starts at column zero.
        val s = """TripBookingProduct(
        |    type = ${type::class.simpleName}.${type.name},
        |    maxPassengers = $maxPassengers,
        |    price = ${price?.toStringCode() ?: "null"},
        |    note = ${note?.let { "\"$it\"" } ?: "null"},
        |    priceNoteType = ${priceNoteType?.let { "${it::class.simpleName}.${it.name}" }},
        |    discount = ${discount?.toStringCode() ?: "null"},
        |)""".trimMargin()
        return s
    }
}
