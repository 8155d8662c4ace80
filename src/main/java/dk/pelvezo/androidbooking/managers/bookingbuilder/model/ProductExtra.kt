package dk.pelvezo.androidbooking.managers.bookingbuilder.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.extensions.toStringCodeInt
import kotlinx.serialization.Serializable

@Serializable
data class ProductExtra(
    /**
     * Grouping category name of extra services within the 'ProductExtras'.
     */
    val category: String,
    /**
     * Caption of service - ie 'Wheelchair User'.
     */
    val caption: String,
    /**
     * Max limit of concurrent services to be provided by a single ticket.
     */
    val maxLimit: Int,
    /**
     * Map of service-item count and its corresponding price in selected currency.
     * Every count from 1 up to [maxLimit] must have a price.
     */
    val priceMap: Map<Int, Int>,
    /**
     * Caption of restriction regarding the ProductExtra instance in a client UI context.
     */
    val limitCaption: String
) : ToStringCodeable {
    /**
     * Constructing throws IllegalStateException unless every count from 1 to maxLimit has a price,
     * e.g. maxLimit 2 needs keys 1 and 2. A maxLimit of 0 or below checks nothing.
     */
    init {
        for (i in 1..maxLimit) {
            check(
                priceMap.containsKey(i)
            )
        }
    }

    /**
     * A count with no map entry, including negative counts, throws IllegalArgumentException. A
     * count above maxLimit only works if the map has that key.
     */
    fun priceForNumberOfItems(numberOfItems: Int): Int {
        // Selecting none of this extra costs nothing
        if (numberOfItems == 0) return 0
        val p =  priceMap[numberOfItems]
        return p ?: throw IllegalArgumentException("Price not found for $numberOfItems counts of $category")
    }

    override fun toString(): String {
        return """ProductExtra(
            | category="$category",
            | caption="$caption", 
            | maxLimit=$maxLimit,
            | priceMap=${priceMap.toStringCodeInt()},
            | limitCaption="$limitCaption"
            |)""".trimMargin()
    }


}
