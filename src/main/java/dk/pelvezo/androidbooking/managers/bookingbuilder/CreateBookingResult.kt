/*
 * Sends a booking request to the booking server and turns the outcome into trip state. On success,
 * it combines the ids returned in the response (turUid, turNr) with the caller's addresses,
 * product, payment and offers, and with the builder's taxifix business account. The result is a
 * TripStateInfo. On failure, the server's error type and cause are passed on unchanged. Nothing is
 * stored, so the caller decides what to do with the returned trip.
 */
package dk.pelvezo.androidbooking.managers.bookingbuilder

import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.managers.bookingbuilder.helper.toTripModel
import dk.pelvezo.androidbooking.managers.bookingbuilder.mapper.toTripModel
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.PaymentTransactionData
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.Product
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductOffers
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedPayment
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedProductExtras
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.toTripModel
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.trip.mapper.ModelToTripMapper
import dk.pelvezo.androidbooking.model.DateApp
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.model.trip.TripBookingInfo
import dk.pelvezo.androidbooking.model.trip.TripId
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.model.trip.TripState
import dk.pelvezo.androidbooking.model.trip.TripStateInfo
import dk.pelvezo.androidbooking.model.trip.TripType
import dk.pelvezo.androidbooking.server.booking.apimodel.booking.ProductBookingV2Request

internal suspend fun DefaultBookingBuilder.createBookingResult(
    bookingRequest: ProductBookingV2Request,
    server: TripServerInfo,
    isPreBooking: Boolean,
    pickupAddress: TripBookingAddress,
    destinationAddress: TripBookingAddress?,
    product: Product,
    pickupTime: DateApp?,
    selectedPayment: SelectedPayment,
    paymentTransactionData: PaymentTransactionData?,
    productOffers: ProductOffers,
    selectedProductExtras: SelectedProductExtras?,
    central: RoutingCentralInfo
): AppResult<TripStateInfo> {
    return when (val result = bookingServer.createBooking(bookingRequest)) {
        is AppResult.Success -> {
            val response = result.value
            // TripId is keyed by turUid, not turNr, because turNr alone is not unique across
            // bookings.
            val turId = TripId(server.serverIdentifier, response.turUid, TripType.Booking)
            val turUid = response.turUid
            val turNr = response.turNr
            // Example: isPreBooking = true gives BOOKING_PREBOOKED; false, for an immediate ride,
            // gives BOOKING_WAITING.
            val tripState = if (isPreBooking) TripState.BOOKING_PREBOOKED else TripState.BOOKING_WAITING
            // A null pickupTime falls back to the current clock. An immediate booking therefore
            // records a pickup time that matches bookingCreatedTimestamp to within a few
            // milliseconds. The two are separate clock reads, so they can differ slightly. The PSP
            // order id is passed to the payment mapping only when paymentTransactionData is
            // present. taxifixBusiness stays null when the builder has no business account set.
            val tripBooking = TripBookingInfo(
                pickupAddressA = pickupAddress,
                deliveryAddressB = destinationAddress,
                product = product.toTripModel(),
                isPreBooking = isPreBooking,
                pickupTime = pickupTime?.toEpoch() ?: System.currentTimeMillis(),
                bookingCreatedTimestamp = System.currentTimeMillis(),
                prePaymentInfo = with(ModelToTripMapper) { selectedPayment.toTripModel(paymentTransactionData?.optionalPspOrderId) },
                tripBookingEstimate = with(ModelToTripMapper) { productOffers.toTripEstimate() },
                productExtras = selectedProductExtras.toTripModel(),
                taxifixBusiness = this.taxifixBusinessAccount?.toTripModel(),
                reference = bookingRequest.reference
            )
            val tripCentral = central.toTripModel()
            AppResult.Success(
                TripStateInfo(
                    tripId = turId, // => unique trip id (server + turUid + Type[Booking])
                    bookingNumber = turNr, // => actual booking nr (but not unique)
                    bookingUid = turUid, // => nullable (bookingfor internal trip)
                    tripState = tripState, // depends on prebook
                    booking = tripBooking,
                    central = tripCentral
                )
            )
        }
        is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
    }
}
