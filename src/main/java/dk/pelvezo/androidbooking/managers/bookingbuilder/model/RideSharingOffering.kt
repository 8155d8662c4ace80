package dk.pelvezo.androidbooking.managers.bookingbuilder.model

import dk.pelvezo.androidbooking.model.DateApp
import dk.pelvezo.androidbooking.server.booking.apimodel.product.TravelCategory

/**
 * A ride-sharing offer from the server: the token that books it, the pickup and arrival window,
 * and the price for one passenger.
 */
data class RideSharingOffering internal constructor(
    val infoToken: String,
    val travelCategory: TravelCategory,
    val earliestPickupTime: DateApp,
    val latestArrivalTime: DateApp,
    internal val price: ProductPrice
)
