/*
 * Rebuilds trips stored by the old app in the new trip model. Numeric legacy states become
 * TripState values. Legacy booking info becomes TripBookingInfoV1 with its addresses, product,
 * price and pre-payment data, and ride-sharing info gains a flight plan. Many missing legacy
 * values are filled with fixed placeholders or defaults, but an unknown state code throws. The
 * extension functions in MigrationTripMapperKt reach these methods through MAPPER.
 */
package dk.pelvezo.androidbooking.mapper

import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductType
import dk.pelvezo.androidbooking.model.legacy.booking.LegacyBookingInfo
import dk.pelvezo.androidbooking.model.legacy.booking.LegacyBookingRideSharingInfo
import dk.pelvezo.androidbooking.model.legacy.booking.LegacyPriceOfferInfo
import dk.pelvezo.androidbooking.model.legacy.booking.LegacyPspPaymentData
import dk.pelvezo.androidbooking.model.legacy.trip.TripBookingInfoV1
import dk.pelvezo.androidbooking.model.trip.PaymentProviderType
import dk.pelvezo.androidbooking.model.trip.TripBookingProduct
import dk.pelvezo.androidbooking.model.trip.TripPrePaymentCardInfo
import dk.pelvezo.androidbooking.model.trip.TripPrePaymentInfo
import dk.pelvezo.androidbooking.model.trip.TripPrice
import dk.pelvezo.androidbooking.model.trip.TripPriceType
import dk.pelvezo.androidbooking.model.trip.TripRideSharingFlightPlan
import dk.pelvezo.androidbooking.model.trip.TripRideSharingInfo
import dk.pelvezo.androidbooking.model.trip.TripState
import dk.pelvezo.androidbooking.server.booking.apimodel.product.PriceTypeDto

/**
 * Maps a Trip created with the old app to a Trip usable in the new app.
 *
 * A single shared instance is available via MAPPER.
 */
class MigrationTripMapper private constructor() {

    companion object {
        /**
         * The private constructor makes this the only instance; the mapper keeps no state, so it
         * can be shared by every caller.
         */
        val MAPPER = MigrationTripMapper()
    }


    /**
     * Codes -1 to 10 each map to one TripState; for example, 6 gives BOOKING_BOM_TUR. Any other
     * code throws IllegalStateException, which propagates out of
     * LegacyBookingStateInfo.toNewTripModel.
     */
    fun mapState(state: Int): TripState =
        when (state) {
            -1 -> TripState.RideSharingRequest
            0 -> TripState.BOOKING_WAITING
            1 -> TripState.BOOKING_ASSIGNED
            2 -> TripState.BOOKING_DELETED_CENTRAL
            3 -> TripState.BOOKING_DELETED_USER
            4 -> TripState.UNKNOWN
            5 -> TripState.BOOKING_PAID
            6 -> TripState.BOOKING_BOM_TUR
            7 -> TripState.BOOKING_CAR_ARRIVED
            8 -> TripState.BOOKING_TRIP_STARTED
            9 -> TripState.BOOKING_CAR_EN_ROUTE
            10 -> TripState.BOOKING_PREBOOKED
            else -> throw IllegalStateException("Unknown state encountered: $state, this state shouldn't be in the old app")
        }

    /**
     * Returns null when the legacy data has no payment provider, which leaves prePaymentInfo
     * empty. A missing order id becomes the literal "Missing".
     */
    private fun mapToNewTripModel(source: LegacyPspPaymentData): TripPrePaymentInfo? =
        source.paymentProvider?.let { paymentProvider ->
            TripPrePaymentInfo(
                paymentProviderType = paymentProvider.paymentProviderType,
                pspOrderId = source.paymentOrderId ?: "Missing",
                prePaymentCardInfo = if (paymentProvider.paymentProviderType == PaymentProviderType.DIBS) {
                    // Card details are kept only for DIBS. alias is always null here.
                    TripPrePaymentCardInfo(
                        rawType = source.cardType,
                        sixPlusFourMask = source.cardNoMask,
                        prefixSix = source.cardPrefix,
                        expiryMonth = source.month,
                        expiryYear = source.year,
                        postfixFour = source.postfixFour,
                        alias = null
                    )
                } else null
            )
        }


    /**
     * Copies the ride-sharing fields one to one and builds the flight plan from the same source
     * object.
     */
    fun mapToNewTripModel(source: LegacyBookingRideSharingInfo): TripRideSharingInfo =
        TripRideSharingInfo(
            id = source.id,
            passengerCount = source.passengerCount,
            flightTime = source.flightTime,
            travelCategory = source.travelCategory,
            earliestPickupTime = source.earliestPickupTime,
            latestDeliveryTime = source.latestDeliveryTime,
            flightPlan = mapFlightPlanToNewTripModel(source)
        )

    /**
     * The legacy data has only the flight identifier, so the remote airport and airline get fixed
     * placeholder strings.
     */
    private fun mapFlightPlanToNewTripModel(source: LegacyBookingRideSharingInfo): TripRideSharingFlightPlan =
        TripRideSharingFlightPlan(
            remoteAirport = "N/A",
            flightId = source.flightIdentifier,
            airline = "Unknown",
            travelCategory = source.travelCategory.toFlightCategory()
        )

    /**
     * The pickup address is required while the destination may be null. The product's last two
     * arguments are always null. A missing PSP payment record or fixed-price offer leaves
     * prePaymentInfo or price null.
     */
    fun mapToNewTripModel(source: LegacyBookingInfo): TripBookingInfoV1 {
        return TripBookingInfoV1(
            pickupAddressA = source.bookingDepartureAddressA.toNewTripModel(),
            deliveryAddressB = source.bookingDestinationAddressBNonOptional?.toNewTripModel(),
            product = TripBookingProduct(
                type = mapOldCarTypes(source.taxiType),
                maxPassengers = source.seats,
                price = source.fixedPriceOffer?.toTripModel(),
                null,
                null
            ),
            prePaymentInfo = source.pspPaymentData?.let { mapToNewTripModel(it) },
            isPreBooking = source.isPreBooking,
            pickupTime = source.pickupTime,
            bookingCreatedTimestamp = source.localIdTimestamp
        )
    }

    /**
     * Gives null when there is no price. Otherwise the amount goes through toInt, a missing price
     * type falls back to Fixed and a missing currency falls back to "NOK".
     */
    private fun LegacyPriceOfferInfo.toTripModel(): TripPrice? {
        return price?.let {
            TripPrice(
                amount = it.toInt(),
                type = priceType?.let { priceType -> mapPriceTypeToTripModel(priceType) }
                    ?: TripPriceType.Fixed,
                currency = currency ?: "NOK"
            )
        }
    }

    /**
     * Compares against the string form of each PriceTypeDto ottValue, so the legacy type must be
     * stored as exactly that text. Anything that matches neither is treated as Fixed, the same as
     * the FIXED case.
     */
    private fun mapPriceTypeToTripModel(priceType: String): TripPriceType {
        return when (priceType) {
            PriceTypeDto.MAX.ottValue.toString() -> TripPriceType.Max
            PriceTypeDto.FIXED.ottValue.toString() -> TripPriceType.Fixed
            else -> TripPriceType.Fixed
        }
    }

    /**
     * Matching is exact and case-sensitive, so "Green" or a null category falls back to
     * ProductType.Normal.
     */
    private fun mapOldCarTypes(taxiCategory: String?): ProductType =
        when (taxiCategory) {
            "green" -> ProductType.Green
            "largevehicle" -> ProductType.LargeVehicle
            "stationcar" -> ProductType.StationCar
            else -> ProductType.Normal
        }
}
