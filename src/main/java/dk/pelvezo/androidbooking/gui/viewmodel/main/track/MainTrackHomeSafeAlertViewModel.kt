/*
 * Backs the home-safe alert option on a tracking card. show controls whether the option appears,
 * and alert mirrors the booking's homeSafeAlert flag. Only app bookings carry that flag: for any
 * other booking kind, updateContent hides the option and updateBooking leaves both flags
 * unchanged. Clicks go straight to the supplied action.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.track

import androidx.databinding.ObservableBoolean

import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.main.ColorSchemeViewModel
import dk.pelvezo.androidbooking.managers.trip.model.ActiveBooking
import dk.pelvezo.androidbooking.model.trip.CommonTripStateInfo
import dk.pelvezo.androidbooking.model.trip.TripColors

class MainTrackHomeSafeAlertViewModel(app: ViewModelComponent, colors: TripColors, private val onClickAction: () -> Unit) : ColorSchemeViewModel(app, colors) {
    constructor(app: ViewModelComponent, trip: CommonTripStateInfo, onClickAction: () -> Unit) : this(app, trip.central.colors, onClickAction)

    val show = ObservableBoolean()
    val alert = ObservableBoolean()
    val busyViewModel = app.newBusyViewModelOnWhiteBackground(app)

    fun onClick() {
        onClickAction()
    }

    fun updateContent(showHomeSafeAlertOption: Boolean, booking: ActiveBooking) {
        when (booking) {
            is ActiveBooking.AppBooking -> {
                show.set(showHomeSafeAlertOption)
                alert.set(booking.booking.homeSafeAlert)
            }
            else -> show.set(false)
        }
    }

    /**
     * Refreshes only the alert flag, so a later booking update keeps whatever show decision
     * updateContent last made.
     */
    fun updateBooking(booking: ActiveBooking) {
        when (booking) {
            is ActiveBooking.AppBooking -> alert.set(booking.booking.homeSafeAlert)
            else -> Unit
        }
    }
}
