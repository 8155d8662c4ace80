/*
 * Converts booking-flow models into the trip models stored with a booking. The conversions cover
 * flight plans, route estimates, the chosen payment method and the credit card behind it. Each
 * function is an extension declared inside the object, so callers bring it into scope with
 * with(ModelToTripMapper). SelectedPayment.toTripModel calls CreditCard.toTripModel for card
 * payments.
 */
package dk.pelvezo.androidbooking.managers.trip.mapper

import dk.pelvezo.androidbooking.managers.bookingbuilder.model.FlightPlan
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductOffers
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedPayment
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.model.trip.PaymentProviderType
import dk.pelvezo.androidbooking.model.trip.TripBookingEstimate
import dk.pelvezo.androidbooking.model.trip.TripPrePaymentCardInfo
import dk.pelvezo.androidbooking.model.trip.TripPrePaymentInfo
import dk.pelvezo.androidbooking.model.trip.TripRideSharingFlightPlan

/**
 * Conversion mapper from booking flow models to trip models (model.trip)
 */
object ModelToTripMapper {
    /**
     * FlightPlan's scheduled time is not carried over. TripToModelMapper later takes it from the
     * ride sharing info's flightTime instead.
     */
    fun FlightPlan.toTrip() = TripRideSharingFlightPlan(
        remoteAirport = this.remoteAirport,
        remoteAirportName = this.remoteAirportName,
        flightId = this.flightId,
        travelCategory = this.travelCategory
    )

    /**
     * seconds, meters and polyline are copied unchanged.
     */
    fun ProductOffers.toTripEstimate() = TripBookingEstimate(
        seconds = this.seconds,
        meters = this.meters,
        polyline = this.polyline
    )

    /**
     * Returns null for pay-in-car, meaning no pre-payment info. Only Vipps and Netaxept keep
     * pspOrderId; both Taxifix variants ignore it. The when has no else branch, so a new
     * SelectedPayment subtype will not compile until it is handled here.
     */
    fun SelectedPayment.toTripModel(pspOrderId: String?): TripPrePaymentInfo? {
        return when (this) {
            SelectedPayment.PayInCar -> null
            SelectedPayment.Vipps -> TripPrePaymentInfo(
                PaymentProviderType.VIPPS,
                pspOrderId = pspOrderId
            )
            is SelectedPayment.Netaxept -> TripPrePaymentInfo(
                PaymentProviderType.NETAX,
                pspOrderId = pspOrderId,
                prePaymentCardInfo = this.creditCard.toTripModel()
            )
            is SelectedPayment.TaxifixBusiness -> TripPrePaymentInfo(PaymentProviderType.TAXIFIX_BUSINESS)
            is SelectedPayment.TaxifixBusinessCard -> TripPrePaymentInfo(PaymentProviderType.TAXIFIX_BUSINESS_CARD)
        }
    }

    /**
     * Arguments are passed by position, so their order must match the TripPrePaymentCardInfo
     * constructor.
     */
    fun CreditCard.toTripModel() =
        TripPrePaymentCardInfo(
            rawType,
            sixPlusFourMask,
            prefixSix,
            postfixFour,
            expiryMonth,
            expiryYear,
            alias
        )
}
