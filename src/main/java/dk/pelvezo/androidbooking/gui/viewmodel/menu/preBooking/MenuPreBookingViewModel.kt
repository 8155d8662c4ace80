/*
 * Builds the display state for a booked trip in the menu: a header titled with the pickup date,
 * plus price, addresses, times, central, product, booking number, payment and flight details, each
 * held by a child view model made through the injected component. Construction fills every child
 * from the given trip, and updateTrip later rewrites just the booking number and the two times.
 * Button clicks go straight to the caller's callback.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.preBooking

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.application.injection.ResourceService
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.plusSeconds
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toDrawableResource
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toStringResource
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.CommonPaymentMethodViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.DateTimeViewType
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonAddressViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonDateTimeViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonFlightViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoWithCentralIconViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoWithIconViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPriceViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.product.ProductNoteComponentViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.map.MapOnReceiptViewModel
import dk.pelvezo.androidbooking.managers.trip.mapper.TripToModelMapper
import dk.pelvezo.androidbooking.mapper.toCentralInfo
import dk.pelvezo.androidbooking.model.trip.TripStateInfo

import java.util.Date

class MenuPreBookingViewModel(
    app: ViewModelComponent,
    trip: TripStateInfo,
    onClickCommonButtonAction: (MenuCommonButton) -> Unit,
    onClickAction: (MenuPreBookingButton) -> Unit,
    resourceService: ResourceService = app.resourceService,
    appLog: AppLog = app.appLog
) : ViewModel() {

    /**
     * The trip given at construction; updateTrip does not replace it, so it keeps the original
     * values.
     */
    val trip: TripStateInfo

    companion object {
        /**
         * Pattern for the header title: day of month, a period and the full month name, for
         * example 5. March.
         */
        const val datePattern = "d. MMMM"
    }

    private val onClickAction: (MenuPreBookingButton) -> Unit
    val header: MenuHeaderViewModel
    val isCancellable: ObservableBoolean
    val busyViewModel: MainBusyViewModel
    val oPriceViewModel: MainOrderCommonPriceViewModel
    val addressViewModel: MainOrderCommonAddressViewModel
    val pickupTimeViewModel: MainOrderCommonDateTimeViewModel
    val etaViewModel: MainOrderCommonDateTimeViewModel
    val centralViewModel: MainOrderCommonInfoWithCentralIconViewModel
    val productViewModel: MainOrderCommonInfoWithIconViewModel
    val productNoteComponent: ProductNoteComponentViewModel
    val bookingNumberViewModel: MainOrderCommonInfoWithIconViewModel
    val paymentViewModel: CommonPaymentMethodViewModel
    val mapOnReceiptViewModel: MapOnReceiptViewModel
    val flightViewModel: MainOrderCommonFlightViewModel


    init {
        this.trip = trip
        this.onClickAction = onClickAction
        this.header = MenuHeaderViewModel(
            title = resourceService.formatTimestamp(trip.booking.pickupTime, datePattern),
            onClickCommonButtonAction = onClickCommonButtonAction
        )
        // Read once from the initial trip state; updateTrip leaves it unchanged, so later state
        // changes do not toggle the cancel option.
        this.isCancellable = ObservableBoolean(trip.isStateCancellable())
        this.busyViewModel = app.newBusyViewModelOnButtonForMenu(app)
        this.oPriceViewModel = app.newMainOrderCommonPriceViewModel(app, trip.booking)
        this.addressViewModel = app.newMainOrderCommonAddressViewModel(
            app = app,
            pickupAddress = trip.booking.pickupAddressA,
            deliveryAddress = trip.booking.deliveryAddressB,
            priceNoteType = trip.booking.product.priceNoteType
        )
        // Pickup and arrival views come from the same factory and differ only in DateTimeViewType;
        // updateContent fills both.
        this.pickupTimeViewModel = app.newMainOrderCommonDateTimeEtaViewModel(app, DateTimeViewType.DateTime)
        this.etaViewModel = app.newMainOrderCommonDateTimeEtaViewModel(app, DateTimeViewType.Eta)
        this.centralViewModel = app.newMainOrderCommonInfoWithCentralIconViewModel(app)
        this.productViewModel = app.newMainOrderCommonInfoWithIconViewModel(app)
        this.productNoteComponent = ProductNoteComponentViewModel(note = trip.booking.product.note)
        this.bookingNumberViewModel = app.newMainOrderCommonInfoWithIconViewModel(app)
        this.paymentViewModel = app.newCommonPaymentMethodViewModel(app)
        // The map click callback is deliberately a no-op.
        this.mapOnReceiptViewModel = app.newMapOnReceiptViewModel(app, onClickAction = {})

        // Init blocks run top to bottom, so this call must stay below the assignments of the
        // booking number and both time view models, which it reads; flightViewModel is not touched
        // by it, so assigning that afterwards is fine.
        updateContent(trip)

        // Central, product and payment details are written once here and are not refreshed by
        // updateTrip.
        centralViewModel.setLabelAndInfo(
            labelId = R.string.taxi_central,
            central = trip.central.toCentralInfo()
        )
        productViewModel.setLabelAndInfo(
            labelId = R.string.product,
            details = trip.booking.product.type.toStringResource().resToString(),
            drawableRes = trip.booking.product.type.toDrawableResource()
        )
        // Payment options are set from the booking's prepayment info and taxifixBusiness value,
        // and the booking reference goes to the nested reference view model.
        paymentViewModel.updatePaymentOptions(trip.booking.prePaymentInfo, trip.booking.taxifixBusiness)
        paymentViewModel.referenceViewModel.updateReference(trip.booking.reference)
        // The flight plan is null unless the trip has ride-sharing data; the mapper's extension is
        // reached through with(TripToModelMapper).
        this.flightViewModel = app.newMainOrderCommonFlightViewModel(
            app = app,
            flightPlan = trip.rideSharing?.let { with(TripToModelMapper) { it.toFlightPlanModel() } }
        )
    }

    fun onClick(button: MenuPreBookingButton) {
        onClickAction(button)
    }

    /**
     * Refreshes the booking number and the pickup and arrival times from a newer trip state; other
     * child view models keep their construction values.
     */
    fun updateTrip(trip: TripStateInfo) {
        updateContent(trip)
    }

    private fun updateContent(trip: TripStateInfo) {
        // Without a booking number the ride-sharing id is shown instead, for example id 42 gives
        // "#42"; a trip with neither a booking number nor ride-sharing data throws a
        // NullPointerException at the !! below.
        if (trip.bookingNumber != null)
            bookingNumberViewModel.setLabelAndInfo(R.string.global_booking_number, "#${trip.bookingNumber}")
        else
            bookingNumberViewModel.setLabelAndInfo(R.string.global_ridesharing_id, "#${trip.rideSharing!!.id}")

         // For ride-sharing the shown window runs from the earliest pickup to the latest delivery,
         // passed as epoch timestamps rather than dates.
         if (trip.rideSharing != null) {
            pickupTimeViewModel.updateDateTime(timestamp = trip.rideSharing.earliestPickupTime.toEpoch())
            etaViewModel.updateDateTime(timestamp = trip.rideSharing.latestDeliveryTime.toEpoch())
        } else {
             val pickupDate = Date(trip.booking.pickupTime)
             pickupTimeViewModel.updateDateTime(date = pickupDate)
             // Arrival is pickup plus the estimate in seconds, for example pickup 10:00 with 1800
             // seconds shows 10:30; with no estimate or no seconds the ETA view gets null.
             etaViewModel.updateDateTime(date = trip.booking.tripBookingEstimate?.seconds?.let { pickupDate.plusSeconds(it.toInt()) })
         }
    }
}
