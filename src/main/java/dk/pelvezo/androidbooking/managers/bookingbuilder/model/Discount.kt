/*
 * Serializable discount with a value, a price value type and an optional source; toString prints
 * it as code-like text.
 */
package dk.pelvezo.androidbooking.managers.bookingbuilder.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.Serializable

@Serializable
data class Discount(
    val value: Int,
    val type: PriceValueType,
    val discountSource: DiscountSource? = null
) : ToStringCodeable {

    /**
     * Builds multi-line text: a null source prints as null, otherwise as DiscountSource.CAMPAIGN,
     * for example.
     */
    override fun toString(): String {
        return """Discount(
            |  value=$value,
            |  type=${type.toStringCode()},
            |  discountSource=${discountSource?.let{"${it::class.simpleName}.${it.name}"}}
            |)""".trimMargin()
    }


}
