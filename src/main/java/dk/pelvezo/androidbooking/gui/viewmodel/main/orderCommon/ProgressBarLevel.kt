package dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon

import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductType
import dk.pelvezo.androidbooking.server.booking.apimodel.product.FlightTravelCategory

/**
 * Step shown in the order header's progress bar: 1 destination, 2 time, 3 product, 4 flight,
 * 5 approve. isArrival is null when the booking has no flight step; then step 4 is hidden.
 */
enum class ProgressBarLevel(val level: Int, val isArrival: Boolean? = null) {
    None(0),
    Delivery(1),
    PickupDate(2),
    Product(3),
    ProductFlightArrival(3, true),
    ProductFlightDeparture(3, false),
    FlightArrival(4, true),
    FlightDeparture(4, false),
    RidesharingApproveArrival(5, true),
    RidesharingApproveDeparture(5, false);

    companion object {
        /**
         * The airport ride-sharing product has a flight step; other products do not.
         */
        internal fun productByType(type: ProductType, flightCategory: FlightTravelCategory?): ProgressBarLevel =
            when {
                type != ProductType.RideShareAirPort || flightCategory == null -> Product
                flightCategory == FlightTravelCategory.ARRIVAL -> ProductFlightArrival
                else -> ProductFlightDeparture
            }

        fun flightByType(flightCategory: FlightTravelCategory): ProgressBarLevel =
            when (flightCategory) {
                FlightTravelCategory.ARRIVAL -> FlightArrival
                FlightTravelCategory.DEPARTURE -> FlightDeparture
            }

        fun ridesharingApproveByType(flightCategory: FlightTravelCategory): ProgressBarLevel =
            when (flightCategory) {
                FlightTravelCategory.ARRIVAL -> RidesharingApproveArrival
                FlightTravelCategory.DEPARTURE -> RidesharingApproveDeparture
            }
    }
}
