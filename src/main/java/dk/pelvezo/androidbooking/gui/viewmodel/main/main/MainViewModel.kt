/*
 * Holds the observable state for the main screen card and passes every button press to a listener
 * supplied by the host. Colours are applied once at construction and again on each central update,
 * and the header view model is updated alongside. `initialize` must run before any click,
 * including the info bar's expired-banner close, because both paths read the lateinit listener.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.main

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.main.CommonMainCardViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.header.MainHeaderViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.infoBar.MainInfoBarViewModel
import dk.pelvezo.androidbooking.managers.booking.BookingManagingState
import dk.pelvezo.androidbooking.model.trip.TripColors

class MainViewModel(
    private val app: ViewModelComponent,
    val headerViewModel: MainHeaderViewModel,
    initialColors: TripColors = app.centralColors()
) : CommonMainCardViewModel(app) {

    /**
     * Reading this before `initialize` throws UninitializedPropertyAccessException, and a later
     * `initialize` call replaces it.
     */
    lateinit var buttonClickListener: (MainButton) -> Unit

    val isMapCarArrivedTextBubbleVisible = ObservableBoolean(false)
    val isMapCrossHairVisible = ObservableBoolean(true)
    val isBusy = ObservableBoolean(false)
    val isActiveTripsVisible = ObservableBoolean(false)
    val activeTripsLabel = ObservableField("")
    /**
     * The no-argument ObservableBoolean starts as false, like the flags above it.
     */
    val isMenuOnScreen = ObservableBoolean()

    /**
     * The lambda reads `buttonClickListener` only when invoked, so building the info bar before
     * `initialize` runs is fine. A close is reported as `InfoBareBannerCloseExpired` through the
     * same listener as the other buttons.
     */
    val infoBarViewModel = MainInfoBarViewModel(app) {
        buttonClickListener(MainButton.InfoBareBannerCloseExpired)
    }

    init {
        // Without this call, the colours would stay unset until the first `onCentralUpdated`.
        updateColorScheme(initialColors)
    }

    fun initialize(buttonClickListener: (MainButton) -> Unit) {
        this.buttonClickListener = buttonClickListener
    }

    fun onCardChanged(showActiveTripsBalloon: Boolean, activeTrips: Int, nonActiveBookings: Int) {
        isActiveTripsVisible.set(showActiveTripsBalloon)
        // The label is formatted even when the balloon is hidden, so it is already current when it
        // becomes visible; for example, activeTrips 2 fills the count into the format string.
        activeTripsLabel.set(app.getFormattedString(R.string.MainView_active_trips_count, activeTrips))
        headerViewModel.updateBookingCounter(nonActiveBookings)
    }

    fun onCentralUpdated(state: BookingManagingState) {
        updateColorScheme(state.colors)
        headerViewModel.onCentralUpdated(state)
    }

    fun updateShowCarArrivedTextBubbleOnMap(visible: Boolean) {
        isMapCarArrivedTextBubbleVisible.set(visible)
    }

    fun updateShowCrossHairOnMap(visible: Boolean) {
        isMapCrossHairVisible.set(visible)
    }

    fun onMenuVisibilityUpdated(visible: Boolean) {
        isMenuOnScreen.set(visible)
    }

    fun onClick(button: MainButton) {
        buttonClickListener(button)
    }

}
