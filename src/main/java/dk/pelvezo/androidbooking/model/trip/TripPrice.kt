/*
 * Serializable trip price whose toString prints text shaped like a constructor call, with enum
 * fields shown as ClassName.Entry and the currency in quotes.
 */
package dk.pelvezo.androidbooking.model.trip

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.Serializable

@Serializable
data class TripPrice(
    val amount: Int,
    val type: TripPriceType,
    val currency: String,
    val priceSource: PriceSource? = null,
) : ToStringCodeable {
    /**
     * A null priceSource prints as null; for example, amount 100 with type Max gives amount=100
     * and type=TripPriceType.Max.
     */
    override fun toString() = """
        |TripPrice(
        |  amount=$amount,
        |  type=${type::class.simpleName}.${type.name},
        |  currency="$currency",
        |  priceSource=${priceSource?.let { "${it::class.simpleName}.${it.name}" } ?: "null"},
        |)
    """.trimMargin()
}
