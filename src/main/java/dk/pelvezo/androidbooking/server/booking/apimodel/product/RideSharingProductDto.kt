/*
 * Serializable holder pairing a favorite place code with a ride-sharing travel category; as a
 * plain class, not a data class, it lacks value-based equality.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.product

import dk.pelvezo.androidbooking.server.ridesharing.apimodel.TravelCategoryDto
import kotlinx.serialization.Serializable

@Serializable
class RideSharingProductDto (
    val favoritePlaceCode: String,
    val travelCategory: TravelCategoryDto,
) {
}
