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
import dk.pelvezo.androidbooking.managers.model.mapSuccess
import dk.pelvezo.androidbooking.managers.trip.mapper.ModelToTripMapper.toTripEstimate
import dk.pelvezo.androidbooking.managers.trip.mapper.ModelToTripMapper.toTripModel
import dk.pelvezo.androidbooking.model.DateApp
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.model.trip.TripBookingInfo
import dk.pelvezo.androidbooking.model.trip.TripId
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.model.trip.TripState
import dk.pelvezo.androidbooking.model.trip.TripStateInfo
import dk.pelvezo.androidbooking.model.trip.TripType
import dk.pelvezo.androidbooking.server.booking.apimodel.booking.ProductBookingV2Request

/**
 * Sends the booking to the central's server and builds the new trip from the booking flow's
 * choices and the booking number the server returns. The business account comes from the
 * builder's own state. A prebooking starts as prebooked, any other booking as waiting.
 */
internal suspend fun DefaultBookingBuilder.bookTrip(
    bookingRequest: ProductBookingV2Request,
    serverInfo: TripServerInfo,
    isPrebooking: Boolean,
    from: TripBookingAddress,
    to: TripBookingAddress?,
    selectedProduct: Product,
    bookingDate: DateApp?,
    payment: SelectedPayment,
    paymentTransactionData: PaymentTransactionData,
    productOffer: ProductOffers,
    selectedProductExtras: SelectedProductExtras?,
    central: RoutingCentralInfo,
): AppResult<TripStateInfo> =
    bookingServer.createBooking(bookingRequest).mapSuccess { response ->
        val now = System.currentTimeMillis()
        TripStateInfo(
            tripId = TripId(serverInfo.serverIdentifier, response.turUid, TripType.Booking),
            bookingNumber = response.turNr,
            bookingUid = response.turUid,
            tripState = if (isPrebooking) TripState.BOOKING_PREBOOKED else TripState.BOOKING_WAITING,
            booking = TripBookingInfo(
                pickupAddressA = from,
                deliveryAddressB = to,
                product = selectedProduct.toTripModel(),
                isPreBooking = isPrebooking,
                pickupTime = bookingDate?.toEpoch() ?: now,
                bookingCreatedTimestamp = now,
                prePaymentInfo = payment.toTripModel(paymentTransactionData.optionalPspOrderId),
                tripBookingEstimate = productOffer.toTripEstimate(),
                productExtras = selectedProductExtras.toTripModel(),
                taxifixBusiness = taxifixBusinessAccount?.toTripModel(),
                reference = bookingRequest.reference,
            ),
            central = central.toTripModel(),
        )
    }
