/*
 * Builds the display state for one row of the active-trips list from a single ActiveBooking, all
 * of it set once in init: a car-or-trip label, a status text and an icon that appears only for
 * assigned bookings. Tapping the row hands the same booking back through the caller's callback.
 * Colors start from the booking central's button colors through ColorViewModel and switch to grey
 * and black in the assigned state.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.activeTrips

import android.graphics.drawable.Drawable

import androidx.databinding.ObservableField

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.resToDrawable
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel
import dk.pelvezo.androidbooking.managers.trip.model.ActiveBooking
import dk.pelvezo.androidbooking.model.trip.CommonTripStateInfo
import dk.pelvezo.androidbooking.model.trip.TripState

class MainActiveTripsListItemViewModel (
        app: ViewModelComponent,
        private val booking: ActiveBooking,
        private val onRowSelected : (ActiveBooking) -> Unit)
    : ColorViewModel(booking.trip.central.colors.buttons) {

    //
    // Public API
    //

    val carTripLabel = ObservableField<String>()
    val statusLabel = ObservableField<String>()
    /**
     * Holds a drawable only for BOOKING_ASSIGNED and null for every other state, so the view must
     * accept a missing icon.
     */
    val statusIcon = ObservableField<Drawable>()

    fun onClickRow() {
        onRowSelected(booking)
    }


    //
    // Convenience accessors
    //

    private val tripStateInfo : CommonTripStateInfo
        get() = booking.trip


    //
    // Init
    //

    init {
        // The vehicle number is used when a vehicle is attached; otherwise the trip label falls
        // back to the booking number, then the ride-sharing id, then an empty string.
        carTripLabel.set(
            tripStateInfo.vehicle?.let {
                app.getFormattedString(R.string.ActiveTripList_carLabel, it.vehicleNumber)
            } ?: app.getFormattedString(R.string.trip_label, tripStateInfo.bookingNumber ?: tripStateInfo.getRideSharingId() ?: ""))

        statusIcon.set(
                if (tripStateInfo.tripState == TripState.BOOKING_ASSIGNED) resToDrawable(R.drawable.main_car_swipe_for_book) else null)

        // BOOKING_PREBOOKED throws, so building a row for a prebooked booking fails in the
        // constructor; any state not listed here shows the ride-in-progress text.
        statusLabel.set(resToString(when (tripStateInfo.tripState) {
            TripState.BOOKING_PREBOOKED -> throw IllegalStateException("BOOKING_WAITING: Should not be shown")
            TripState.BOOKING_WAITING -> R.string.ActiveTripList_waiting
            TripState.BOOKING_ASSIGNED -> R.string.ActiveTripList_carAssigned
            TripState.BOOKING_CAR_EN_ROUTE -> R.string.ActiveTripList_carOnTheWay
            TripState.BOOKING_CAR_ARRIVED -> R.string.ActiveTripList_carArrived
            TripState.BOOKING_CAR_ARRIVED_AT_DESTINATION -> R.string.ActiveTripList_carArrivedAtDestination
            else -> R.string.ActiveTripList_rideInProgress
        }))

        // We use different colors on this state:
        if (tripStateInfo.tripState == TripState.BOOKING_ASSIGNED) {
            // Runs after the superclass has set the central's button colors, so it replaces them
            // for this row only.
            setGreyBlackColors()
        }

    }
}
