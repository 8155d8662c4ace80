/*
 * Drives the booking-tracking card by turning the current ActiveBooking, the optional FinishedTrip
 * and a later receipt into observable fields that the layout binds to. Every field is recomputed
 * in updateContent, which runs once in init and again from updateTripReceipt and onBookingUpdated.
 * The trip getter always reads the current booking, but child view models are built once from the
 * construction-time trip, and only the car animation and home-safe alert get later updates. Button
 * clicks and rating changes go back to the caller through the two callbacks.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.track

import android.content.res.Resources
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagTrackBooking
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.injection.ResourceService
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.application.injection.appLog
import dk.pelvezo.androidbooking.configuration.DebugConfig
import dk.pelvezo.androidbooking.extensions.addOnChangeListener
import dk.pelvezo.androidbooking.extensions.isNotNullOrEmpty
import dk.pelvezo.androidbooking.extensions.resToDrawable
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toDisplayLine
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toDisplayLineWithoutColon
import dk.pelvezo.androidbooking.gui.viewmodel.main.CommonMainCardViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainTrackButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.extension.MainExtensionComponentTopViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonAddressViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoWithIconViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.product.ProductNoteComponentViewModel
import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripReceipt
import dk.pelvezo.androidbooking.managers.finishedTrip.mapper.toModel
import dk.pelvezo.androidbooking.managers.trip.model.ActiveBooking
import dk.pelvezo.androidbooking.model.trip.FinishedTrip
import dk.pelvezo.androidbooking.model.trip.TripInterval
import dk.pelvezo.androidbooking.model.trip.TripState

class MainTrackBookingViewModel(
    private val app: ViewModelComponent,
    var booking: ActiveBooking,
    var finishedTrip: FinishedTrip?,
    private val onRatingChanged: (Float, FinishedTripReceipt) -> Unit,
    private val onClickAction: (MainTrackButton) -> Unit,
    private val resourceService: ResourceService = app.resourceService,
    private val resources: Resources = app.resources,
    private val appVersionInfo: AppVersionInfo = app.appVersionInfo,
    debug: DebugConfig = app.debugConfig,
) :
    CommonMainCardViewModel(app, booking.trip.central.colors) {

    /**
     * Placeholder shown when the arrival text or a vehicle detail is missing; createStateInfoLabel
     * uses its own "-" literal for the plate.
     */
    val unknown = "-"
    /**
     * A getter rather than a stored value, so after onBookingUpdated replaces booking every later
     * read of trip sees the new trip.
     */
    val trip get() = booking.trip
    val busyViewModel = app.newBusyViewModelOnButton(app)
    /**
     * The addresses come from the trip at construction and are never rebuilt here, so address
     * changes in later bookings are not shown.
     */
    val oAddressViewModel = app.newMainOrderCommonAddressViewModel(app, trip.booking.pickupAddressA, trip.booking.deliveryAddressB, null)
    val paymentViewModel = app.newMainOrderCommonInfoViewModel(app)
    val civicViewModel = app.newMainOrderCommonInfoWithIconViewModel(app)
    val priceViewModel = app.newMainOrderCommonInfoViewModel(app)
    val extensionTopViewModel = app.newMainExtensionComponentTopViewModel(app, R.string.TrackCar_orderDetailsLabel)
    /**
     * Like the address, the product note is taken only from the initial booking.
     */
    val productNoteComponent = ProductNoteComponentViewModel(trip.booking.product?.note)
    val carAnimationViewModel = app.newMainTrackCarAnimationViewModel(app, trip)
    /**
     * A tap on the home-safe alert goes out through onClickAction as HomeAlertToggle, the same
     * route as the card's other buttons.
     */
    val homeSafeAlertViewModel = app.newMainTrackHomeSafeAlertViewModel(app, trip) { onClickAction(MainTrackButton.HomeAlertToggle) }

    val bookingNumber = ObservableField<String>()
    val bookingNumberContentDescription = ObservableField<String>()
    val isRideSharing = ObservableBoolean()
    val showTaxiInfo = ObservableBoolean()
    val showTaxiInfoArrival = ObservableBoolean()
    val stateFinishedShowRating = ObservableBoolean()
    val rating = ObservableFloat()
    /**
     * Read fresh each time, so the CallCab choice in updateContent uses the current vehicle's
     * phone.
     */
    val taxiPhone get() = trip.vehicle?.taxiPhone

    val trackStateInfoLabel = ObservableString()
    private fun createArrivalText(): String {
        // A car that has arrived without an interval is shown as 0-0 minutes away
        val minuteRange = trip.interval
            ?: if (trip.tripState == TripState.BOOKING_CAR_ARRIVED) TripInterval(start = 0, end = 0) else null
        if (minuteRange != null) {
            val start = minuteRange.start
            // An open-ended interval prints nothing after the dash: start 5 with no end gives
            // "5-", and start 5 with end 10 gives "5-10".
            val end = minuteRange.end?.toString() ?: ""

            // If the formatted string comes back null, the method falls through and returns
            // unknown.
            resourceService.getFormattedString(R.string.TrackCar_arrival_x_to_y_minutes, start.toString() + "-" + end)?.let { return it }
        }
        return unknown
    }
    val carArrival = ObservableField<String>()
    val carBrand = ObservableField<String>()
    val carLicensePlate = ObservableField<String>()
    val carColor = ObservableField<String>()

    val shownButtonType = ObservableField<MainTrackButton>()
    val showCloseButton = ObservableBoolean()
    val showReceiptButton = ObservableBoolean()
    var receipt: FinishedTripReceipt? = null

    /**
     * Becomes true the first time a vehicle location is seen and never resets, so the extension
     * panel is closed only once.
     */
    private var hasCarLocation = false
    /**
     * Set only from the debug config at construction; updateContent never changes it.
     */
    val showDebugButton = ObservableBoolean(debug.gui.showTrackCarDebugButton)

    private fun createStateInfoLabel(): String {
        val tripState = trip.tripState
        val plate = trip.vehicle?.vehicleNumber ?: "-"
        return when {
            // Finished states are checked before the per-state when, so any state whose isFinished
            // is true gets the finished label.
            tripState.isFinished ->
                resources.getString(R.string.track_car_trip_state_trip_finished)

            else -> when (tripState) {
                // The plate comes from vehicleNumber and is "-" when there is no vehicle, while
                // carLicensePlate uses taxiRegNo instead.
                TripState.BOOKING_ASSIGNED -> resToString(R.string.track_car_trip_state_car_assigned, plate)
                TripState.BOOKING_CAR_EN_ROUTE -> resToString(R.string.track_car_trip_state_car_on_the_way, plate)
                TripState.BOOKING_CAR_ARRIVED -> resToString(R.string.track_car_trip_state_car_arrived, plate)
                TripState.BOOKING_TRIP_STARTED -> resToString(R.string.track_car_trip_state_trip_started)
                TripState.BOOKING_CAR_ARRIVED_AT_DESTINATION -> resToString(R.string.track_car_trip_state_car_arrived_at_destination)
                TripState.RideSharingRequest,
                TripState.BOOKING_WAITING,
                TripState.BOOKING_PREBOOKED -> resToString(R.string.TrackCar_BookingReceived)

                // These states must be listed for the when to be exhaustive; if one reaches here
                // unfinished, it is logged and the user sees the literal text "Unknown".
                TripState.BOOKING_DELETED_CENTRAL,
                TripState.BOOKING_DELETED_USER,
                TripState.UNKNOWN,
                TripState.BOOKING_PAID,
                TripState.BOOKING_BOM_TUR -> {
                    appLog()?.error(LogSubTagTrackBooking.Error, "Unknown/unhandled state in createStateInfoLabel: $tripState. Showing 'Unknown' to user.")
                    "Unknown"
                }
            }
        }
    }

    /**
     * Unlike createStateInfoLabel, there is no isFinished check, so each state, including
     * BOOKING_PAID, gets its own announcement.
     */
    fun createVoiceOverForStateChange(): String {
        val tripState = trip.tripState
        return when (tripState) {
            TripState.BOOKING_ASSIGNED -> resToString(R.string.VoiceOver_TripState_carAssigned)

            TripState.BOOKING_CAR_EN_ROUTE -> {
                val interval = booking.trip.interval
                if (interval != null) {
                    // With start 3 and end 7 the range string is tried first; if it resolves to
                    // null, the ETA string with 3 is used instead.
                    val part: String? = when {
                        interval.end != null -> resToString(
                            R.string.VoiceOver_TripState_carEnrouteRange,
                            interval.start, interval.end)
                            ?: resToString(R.string.VoiceOver_TripState_carEnrouteETA, interval.start)

                        else -> resToString(R.string.VoiceOver_TripState_carEnrouteETA, interval.start)
                    }
                    // If both formatted strings are null, the generic en-route announcement below
                    // is used, as it also is when there is no interval.
                    if (part != null) return part
                }
                resToString(R.string.VoiceOver_TripState_carEnroute)
            }

            TripState.BOOKING_CAR_ARRIVED -> resToString(R.string.VoiceOver_TripState_carArrived)
            TripState.BOOKING_TRIP_STARTED -> resToString(R.string.VoiceOver_TripState_tripStarted)
            TripState.BOOKING_CAR_ARRIVED_AT_DESTINATION -> resToString(R.string.VoiceOver_TripState_carArrivedAtDestination)

            TripState.RideSharingRequest,
            TripState.BOOKING_PREBOOKED -> resToString(R.string.VoiceOver_TripState_prebooked)

            TripState.BOOKING_WAITING -> resToString(R.string.VoiceOver_TripState_awaitsCar)
            TripState.BOOKING_DELETED_CENTRAL -> resToString(R.string.VoiceOver_TripState_deletedByCentral)
            TripState.BOOKING_DELETED_USER -> resToString(R.string.VoiceOver_TripState_deletedByUser)

            // Returns an empty announcement and only logs the state.
            TripState.UNKNOWN -> {
                appLog()?.error(LogSubTagTrackBooking.Error, "Unknown/unhandled state in createVoiceOverForStateChange: ${trip.tripState}")
                ""
            }

            TripState.BOOKING_PAID -> resToString(R.string.VoiceOver_TripState_tripEnded)
            TripState.BOOKING_BOM_TUR -> resToString(R.string.VoiceOver_TripState_customerNotFound)
        }
    }

    /**
     * The listener is added after the first updateContent, so the rating set during construction
     * never reaches onRatingChanged.
     */
    init {
        updateContent()
        // The listener dereferences receipt with !!, so the rating must not change before
        // updateTripReceipt has stored a receipt.
        rating.addOnChangeListener { onRatingChanged(it, receipt!!) }
    }

    /**
     * Storing the receipt and then recomputing is what turns on the rating view and the receipt
     * button for a finished trip.
     */
    fun updateTripReceipt(receipt: FinishedTripReceipt) {
        this.receipt = receipt
        updateContent()
    }

    private fun updateContent() {
        val tripState = trip.tripState
        // Copied to a local so the null checks below apply to one stable value.
        val receipt = this.receipt
        // Civic bookings show the organisation and customer instead of payment details; the other
        // branch hides the civic row, so only one of the two rows is ever visible.
        when (val booking = this.booking) {
            is ActiveBooking.Civic -> {
                val civic = booking.civic
                paymentViewModel.hide()
                civicViewModel.setLabelAndInfo(
                    resToString(R.string.TrackDetails_civic_label, civic.organisationName),
                    civic.customerName,
                    resToDrawable(R.drawable.taxifix_civic_button_icon_customer_label))
            }

            else -> {
                civicViewModel.hide()
                paymentViewModel.setLabelAndInfo(
                    R.string.BookingPayment_paymentLabel,
                    trip.booking.prePaymentInfo.toDisplayLine(trip.booking.taxifixBusiness))

                // The price row is hidden when the booking has no price or when toModel yields
                // null.
                trip.booking.price?.toModel()?.let { priceSchemeDTO ->
                    priceViewModel.setLabelAndInfo(
                        priceSchemeDTO.type.toDisplayLineWithoutColon(),
                        priceSchemeDTO.toDisplayLine())
                } ?: priceViewModel.hide()
            }
        }
        isRideSharing.set(trip.isRideSharing())

        // The taxi details show only for states before the trip starts; the arrival line is also
        // hidden once the car has arrived.
        showTaxiInfo.set(tripState.isStateBefore(TripState.BOOKING_TRIP_STARTED))
        showTaxiInfoArrival.set(showTaxiInfo.get() && tripState != TripState.BOOKING_CAR_ARRIVED)
        // The rating needs all three: a finished state, a finishedTrip and a receipt.
        stateFinishedShowRating.set(tripState.isFinished && finishedTrip != null && receipt != null)
        // A missing booking number is formatted as an empty string, not as the placeholder.
        bookingNumber.set(app.getFormattedString(R.string.booking_number_reference, trip.bookingNumber ?: ""))
        bookingNumberContentDescription.set(app.getFormattedString(R.string.VoiceOver_booking_number_reference, trip.bookingNumber ?: ""))

        trackStateInfoLabel.set(createStateInfoLabel())
        carArrival.set(createArrivalText())
        carBrand.set(trip.vehicle?.taxiBrand ?: unknown)
        carColor.set(trip.vehicle?.taxiColor ?: unknown)
        carLicensePlate.set(trip.vehicle?.taxiRegNo ?: unknown)

        val button: MainTrackButton = when {
            // A finished trip offers SendReceipt when finishedTrip exists and Close otherwise.
            tripState.isFinished -> when {
                finishedTrip != null -> MainTrackButton.SendReceipt
                else -> MainTrackButton.Close
            }

            else -> when (tripState) {
                TripState.BOOKING_ASSIGNED,
                TripState.BOOKING_CAR_EN_ROUTE,
                TripState.BOOKING_CAR_ARRIVED -> when {

                    // CallCab appears only when isFlavorAarhusOrHorsens is false and the current
                    // vehicle has a non-empty phone; otherwise no button is shown.
                    !appVersionInfo.isFlavorAarhusOrHorsens() && taxiPhone.isNotNullOrEmpty() -> MainTrackButton.CallCab
                    else -> MainTrackButton.None
                }

                TripState.BOOKING_TRIP_STARTED,
                TripState.BOOKING_CAR_ARRIVED_AT_DESTINATION -> MainTrackButton.None

                TripState.RideSharingRequest,
                TripState.BOOKING_PREBOOKED -> MainTrackButton.Close
                TripState.BOOKING_WAITING -> MainTrackButton.Cancel

                else -> {
                    // Reached by the deleted, unknown, paid and BOM states when isFinished is
                    // false for them; no button is shown.
                    appLog()?.error(LogSubTagTrackBooking.Error, "Unknown/unhandled state in createStateInfoLabel: $tripState. Showing no button.")
                    MainTrackButton.None
                }
            }
        }

        shownButtonType.set(button)
        // SendReceipt and Close both show the close button, so a finished trip can always be
        // dismissed.
        showCloseButton.set(shownButtonType.get() == MainTrackButton.SendReceipt || shownButtonType.get() == MainTrackButton.Close)
        // Without a receipt, or without a rating in it, the stars reset to 0.
        rating.set(receipt?.profileTrip?.rating?.rating ?: 0f)

        // SendReceipt alone is not enough; the receipt button also waits for updateTripReceipt.
        showReceiptButton.set(shownButtonType.get() == MainTrackButton.SendReceipt && receipt != null)
    }

    fun onClick(button: MainTrackButton) = onClickAction(button)

    /**
     * The booking is assigned first so that the trip getter, the child updates and updateContent
     * all read the new trip.
     */
    fun onBookingUpdated(booking: ActiveBooking) {
        this.booking = booking
        val trip = booking.trip
        carAnimationViewModel.updateTrip(trip)

        if (!hasCarLocation) {
            // Only the first booking with a vehicle location closes the extension panel; bookings
            // after that, with or without a location, leave it alone.
            if (trip.vehicle?.location != null) {
                hasCarLocation = true
                extensionTopViewModel.close()
            }
        }
        homeSafeAlertViewModel.updateBooking(booking)
        updateContent()
    }
}
