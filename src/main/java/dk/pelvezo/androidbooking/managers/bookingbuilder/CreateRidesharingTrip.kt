/*
 * Registers a ride-sharing request with the ride-sharing server and returns the resulting trip as
 * a TripStateInfo in the RideSharingRequest state. Most booking details come from the arguments.
 * The pickup and delivery addresses, selected extras and central are read from the builder's own
 * properties instead. The server's rsrId is the only value taken from the response. The function
 * returns the trip directly rather than an AppResult, so it has no separate error branch.
 */
package dk.pelvezo.androidbooking.managers.bookingbuilder

import dk.pelvezo.androidbooking.managers.bookingbuilder.mapper.toTripModel
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.FlightPlan
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.Product
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductOffers
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.RideSharingOffering
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.RideSharingProduct
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.toTripModel
import dk.pelvezo.androidbooking.managers.trip.mapper.ModelToTripMapper
import dk.pelvezo.androidbooking.model.trip.TripBookingInfo
import dk.pelvezo.androidbooking.model.trip.TripId
import dk.pelvezo.androidbooking.model.trip.TripRideSharingInfo
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.model.trip.TripState
import dk.pelvezo.androidbooking.model.trip.TripStateInfo
import dk.pelvezo.androidbooking.model.trip.TripType
import dk.pelvezo.androidbooking.server.ridesharing.apimodel.CreateRideSharingTokenRequest

internal fun DefaultBookingBuilder.createRidesharingTrip(
    ridesharingRequest: CreateRideSharingTokenRequest,
    server: TripServerInfo,
    selectedProduct: Product,
    rideSharingOffering: RideSharingOffering,
    productOffers: ProductOffers,
    flightPlan: FlightPlan,
    rideSharingProduct: RideSharingProduct,
    passengerCount: Int
): TripStateInfo {
    val ridesharingBookingResult = ridesharingServer.createRideSharingBooking(ridesharingRequest)
    // rsrId is used twice: as the unique part of the TripId here, and again as the rideSharing id
    // below, so both always match.
    val turId = TripId(server.serverIdentifier, ridesharingBookingResult.rsrId, TripType.Ridesharing)
    val tripState = TripState.RideSharingRequest
    // No booking number or bookingUid is set, because the ride-sharing response supplies only
    // rsrId. prePaymentInfo is null, and isPreBooking is always true, since the pickup is
    // scheduled from the offering's time window.
    return TripStateInfo(
        tripId = turId,
        bookingNumber = null,
        tripState = tripState,
        booking = TripBookingInfo(
            pickupAddressA = this.pickupAddress,
            deliveryAddressB = this.deliveryAddress,
            product = selectedProduct.toTripModel(),
            isPreBooking = true,
            pickupTime = rideSharingOffering.earliestPickupTime.toEpoch(),
            bookingCreatedTimestamp = System.currentTimeMillis(),
            prePaymentInfo = null,
            tripBookingEstimate = with(ModelToTripMapper) { productOffers.toTripEstimate() },
            productExtras = this.selectedProductExtras.toTripModel(),
        ),
        central = this.central.toTripModel(),
        rideSharing = TripRideSharingInfo(
            id = ridesharingBookingResult.rsrId,
            passengerCount = passengerCount,
            flightPlan = with(ModelToTripMapper) { flightPlan.toTrip() },
            flightTime = flightPlan.scheduled,
            travelCategory = rideSharingProduct.travelCategory,
            earliestPickupTime = rideSharingOffering.earliestPickupTime,
            latestDeliveryTime = rideSharingOffering.latestArrivalTime,
        ))
}
