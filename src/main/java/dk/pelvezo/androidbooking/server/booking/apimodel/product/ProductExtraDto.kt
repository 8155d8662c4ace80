package dk.pelvezo.androidbooking.server.booking.apimodel.product

import kotlinx.serialization.Serializable

@Serializable
data class ProductExtraDto(
    val caption: String,
    val category: String,
    val limitCaption: String,
    val maxLimit: Int,
    val priceMap: Map<Int, Int>,
) {
    /**
     * Throws IllegalStateException if maxLimit < 1 or any key 1..maxLimit is missing (as
     * ProductExtra requires); maxLimit 2 needs keys 1 and 2.
     */
    fun validate() {
        if (maxLimit < 1) error("Unexpected maxLimit ($maxLimit) for $category")
        (1..maxLimit).forEach { count ->
            checkNotNull(priceMap[count]) {
                "Incomplete priceMap for $count counts of $category"
            }
        }
    }
}
