/*
 * Immutable, serializable record of a legacy ride-sharing booking: passenger count, prices, flight
 * details and the pickup and delivery time bounds.
 */
package dk.pelvezo.androidbooking.model.legacy.booking

import dk.pelvezo.androidbooking.model.DateApp
import dk.pelvezo.androidbooking.server.booking.apimodel.product.TravelCategory
import kotlinx.serialization.Serializable

/**
 * carPrice, bufferTime and travelTime have defaults, so they may be missing from the input and
 * then decode as null; a missing value for any other field makes decoding fail.
 */
@Serializable
class LegacyBookingRideSharingInfo(
    val id: Long,
    val passengerCount: Int,
    val customerPrice: Int,
    val carPrice: Int? = null,
    val centralIdentifier: Int,
    val flightIdentifier: String,
    val flightTime: DateApp,
    val travelCategory: TravelCategory,
    val earliestPickupTime: DateApp,
    val latestDeliveryTime: DateApp,
    val bufferTime: Long? = null,
    val travelTime: Long? = null,
) {
}
