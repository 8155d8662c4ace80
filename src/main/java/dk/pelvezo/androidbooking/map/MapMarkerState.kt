/*
 * Holds the locations and route that MapBooking.setMarkers draws. It is built either from one
 * location or from a trip. Only markerA is required.
 */
package dk.pelvezo.androidbooking.map

import dk.pelvezo.androidbooking.model.GpsLocation
import dk.pelvezo.androidbooking.model.trip.CommonTripStateInfo
import dk.pelvezo.androidbooking.model.trip.TripState

/**
 * One object to handle all the different states a map can be in
 */
data class MapMarkerState(
    val markerA: GpsLocation,
    val markerB: GpsLocation? = null,
    val markerTaxi: GpsLocation? = null,
    val taxiDirection: Int? = null,
    val movingTowardPickupLocation: Boolean? = null,
    val polyline: String? = null
) {
    companion object {
        fun fromLocation(location: GpsLocation): MapMarkerState = MapMarkerState(location)
        /**
         * Taxi marker and direction come from the trip's vehicle and are null without one.
         * movingTowardPickupLocation is true only in BOOKING_CAR_EN_ROUTE and is never null here.
         */
        fun fromTrip(trip: CommonTripStateInfo): MapMarkerState = MapMarkerState(
            markerA = trip.booking.pickupAddressA.location,
            markerB = trip.booking.deliveryAddressB?.location,
            markerTaxi = trip.vehicle?.location,
            taxiDirection = trip.vehicle?.direction,
            movingTowardPickupLocation = trip.tripState == TripState.BOOKING_CAR_EN_ROUTE,
            polyline = when {
                // The estimate's polyline is kept only in trip states that show a route while
                // tracking.
                trip.tripState.isRouteToBeShownOnTracking -> trip.booking.tripBookingEstimate?.polyline
                else -> null
            }
        )
    }
}
