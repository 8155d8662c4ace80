/*
 * Builds the approval card for a ride-sharing booking. The constructor creates one child view
 * model per section (price, addresses, earliest pickup, latest arrival, payment, flight, busy
 * indicator, swipe) and ends by limiting payment to pay-in-car. The date-time and price children
 * start empty and get data only when onUpdate receives a RideSharingOffering. onUpdate also stores
 * that offering, so it must run before the card can show real times or a real price. A completed
 * swipe reaches the caller as the BookNow button through onClickAction.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.order

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope

import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.main.CommonMainCardViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderLater5ApproveRideSharingButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.DateTimeViewType
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonAddressViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonDateTimeViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonFlightViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPaymentMethodEditableViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPriceViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.swipe.DefaultMainOrderSwipeComponentViewModel
import dk.pelvezo.androidbooking.managers.bookingbuilder.helper.TaxifixBusinessForBookingFlow
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.FlightPlan
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.PaymentType
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductPriceNoteType
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.RideSharingOffering
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedPayment
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.server.booking.apimodel.product.TravelCategory

/**
 * ? -> Ride Share -> Approve
 */
class MainOrderLater5ApproveRideSharingViewModel(
    app                     : ViewModelComponent,

    taxifixBusinessAccount  : TaxifixBusinessForBookingFlow?,

    rideSharingTravelCategory: TravelCategory,

    pickupAddress           : TripBookingAddress,
    deliveryAddress         : TripBookingAddress,
    paymentCards            : List<CreditCard>,

    priceNoteType           : ProductPriceNoteType?,

    // props for addressViewModel
    comment                 : String?,
    flightPlan              : FlightPlan,

    private val onClickAction    : (MainOrderLater5ApproveRideSharingButton) -> Unit,

    onCommentChanged        : (String?) -> Unit
) : CommonMainCardViewModel(app) {

    ///////////////////////////////////
    //// P R O P E R T I E S
    ///////////////////////////////////

    val isArrival = ObservableBoolean(rideSharingTravelCategory==TravelCategory.LEAVING)

    val oPriceViewModel               : MainOrderCommonPriceViewModel
    val addressViewModel              : MainOrderCommonAddressViewModel
    val earliestPickupViewModel       : MainOrderCommonDateTimeViewModel
    val latestArrivalViewModel        : MainOrderCommonDateTimeViewModel
    val paymentMethodViewModel        : MainOrderCommonPaymentMethodEditableViewModel
    val flightViewModel               : MainOrderCommonFlightViewModel
    val busyViewModelForOffer         : MainBusyViewModel

    val oSwipeViewModel          : DefaultMainOrderSwipeComponentViewModel
    /**
     * A computed property, not a stored field: each read returns the swipe component's busy view
     * model, so the busy state seen here is whatever the swipe component sets.
     */
    val busyViewModel                 get() = oSwipeViewModel.busyViewModel


    //// SPECIAL PROPERTIES

    var rideShareOffering     : RideSharingOffering? = null


    ///////////////////////////////////
    //// L I V E - C Y C L E
    ///////////////////////////////////

    init {
        // one time events that DON'T depend on user action, but data only given during init
        oPriceViewModel = app.newMainOrderCommonPriceViewModel(app, true, true, campaignCode = null)

        // The addresses are editable, but the add-address callback throws a RuntimeException. The
        // address view for this card must never offer adding a stop, or the app crashes.
        addressViewModel = app.newMainOrderCommonAddressViewModel(
                app,

                // address
                pickupAddress,
                deliveryAddress,
                priceNoteType,
                editable            = true,

                // optional properties
                comment             = comment,

                // callbacks
                onCommentChanged    = onCommentChanged,
                onAddAddress = { throw RuntimeException("Impossible for Ridesharing") }
        )

        // Both date-time views start without a value; they are filled only by onUpdate.
        earliestPickupViewModel = app.newMainOrderCommonDateTimeEtaViewModel(app, DateTimeViewType.EarliestPickup, null)
        latestArrivalViewModel = app.newMainOrderCommonDateTimeEtaViewModel(app, DateTimeViewType.LatestArrival, null)

        // The payment-reference callback throws IllegalStateException, so the payment view for
        // this card must not expose a reference field.
        paymentMethodViewModel = app.newMainOrderCommonPaymentMethodEditableViewModel(app, null) { throw IllegalStateException("Payment reference shouldn't be used") }

        flightViewModel = app.newMainOrderCommonFlightViewModel(app, flightPlan)

        busyViewModelForOffer = app.newBusyViewModelOnWhiteBackground(app)

        // Passing viewModelScope ties the swipe component's coroutines to this view model's
        // lifetime. A completed swipe calls onClickAction with BookNow.
        oSwipeViewModel = app.newMainOrderSwipeComponentViewModel(
                app = app,

                viewModelScope = viewModelScope,

                function = {
                    onClickAction.invoke(MainOrderLater5ApproveRideSharingButton.BookNow)
                }
        )

        // Set default payment card for pay-in-car
        paymentMethodViewModel.updatePaymentOptions(listOf(PaymentType.PayInCar), SelectedPayment.PayInCar, paymentCards, taxifixBusinessAccount)
    }


    ///////////////////////////////////
    //// P U B L I C   M E T H O D S
    ///////////////////////////////////

    fun onUpdate(rideShareOffering: RideSharingOffering) {
        // This is stored before the children update, so rideShareOffering always matches what the
        // child views show. A later call replaces it, and it stays null until the first call.
        this.rideShareOffering = rideShareOffering

        // Both bounds come from the same offering, so the earliest-pickup and latest-arrival views
        // always describe one offer. For example, an offering with pickup 10:00 and arrival 10:45
        // sets exactly those two times.
        earliestPickupViewModel.updateDateTime(rideShareOffering.earliestPickupTime.toLocalDateTime())
        latestArrivalViewModel.updateDateTime(rideShareOffering.latestArrivalTime.toLocalDateTime())

        // The price view is refreshed from the same offering in the same call. The second argument
        // is always an empty list here.
        oPriceViewModel.updateRideSharingOffering(rideShareOffering, emptyList(), true)
    }
}
