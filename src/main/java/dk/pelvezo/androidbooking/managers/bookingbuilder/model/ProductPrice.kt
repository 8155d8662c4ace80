/*
 * Holds one product price as an integer amount, a currency code, a PriceType and an optional
 * PriceSource.
 */
package dk.pelvezo.androidbooking.managers.bookingbuilder.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.model.trip.PriceSource

data class ProductPrice(
        val amount: Int,
        val type: PriceType,
        val currency: String,
        val priceSource: PriceSource?
) : ToStringCodeable {
    /**
     * Enums print qualified, such as PriceType.X, and a null priceSource prints as null.
     */
    override fun toString() = """
        |ProductPrice(
        |  amount=$amount,
        |  type=${type::class.simpleName}.${type.name},
        |  currency="$currency",
        |  priceSource=${priceSource?.let { "${it::class.simpleName}.${it.name}" }},
        |)""".trimMargin()
    /**
     * For example, 120 and "DKK" give "120 DKK (" followed by the type's own toString and ")".
     */
    fun toStringSimple() = "$amount $currency ($type)"
}
