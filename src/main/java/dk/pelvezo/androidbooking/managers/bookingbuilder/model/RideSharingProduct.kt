/*
 * Pairs a favorite place code with a TravelCategory for ride sharing, and prints itself as Kotlin
 * constructor source through the ToStringCodeable contract.
 */
package dk.pelvezo.androidbooking.managers.bookingbuilder.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.server.booking.apimodel.product.TravelCategory
import dk.pelvezo.androidbooking.server.booking.apimodel.product.toStringCode

data class RideSharingProduct(
    val favoritePlaceCode: String,
    val travelCategory: TravelCategory
) : ToStringCodeable {
    /**
     * The code is quoted, and the category is rendered by the imported TravelCategory.toStringCode
     * extension.
     */
    override fun toString() = """
        |RideSharingProduct(
        |  favoritePlaceCode="$favoritePlaceCode",
        |  travelCategory=${travelCategory.toStringCode()},
        |)""".trimMargin()
}
