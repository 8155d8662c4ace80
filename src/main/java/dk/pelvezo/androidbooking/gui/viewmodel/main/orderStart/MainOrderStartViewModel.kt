/*
 * Holds the observable state of the order-start card and refreshes it from booking state
 * snapshots. Construction fills every field by running update once with the initial state. Later
 * snapshots arrive through update, while the GPS, network and map-tracking flags have their own
 * setters. Button presses are not handled here but forwarded unchanged to the supplied callback.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.orderStart

import android.content.res.Resources
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toDisplayLine
import dk.pelvezo.androidbooking.gui.viewmodel.main.CommonMainCardViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderStartButton
import dk.pelvezo.androidbooking.managers.booking.BookingManagingState
import dk.pelvezo.androidbooking.managers.booking.BookingNotReadyReason
import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.util.AssertThread

class MainOrderStartViewModel(
    private val app: ViewModelComponent,
    gpsEnabled: Boolean,
    initialState: BookingManagingState,
    private val onClickAction: (MainOrderStartButton) -> Unit,
    private val resources: Resources = app.resources,
    private val appLog: AppLog = app.appLog,
) : CommonMainCardViewModel(app) {

    companion object {
        const val doLog = false
    }

    val busyViewModel = app.newBusyViewModelOnButton(app)
    val busyBookLaterViewModel = app.newBusyViewModelOnButton(app)
    val pickupAddressName = ObservableField<String?>()
    val callCentralButtonLabel = ObservableField<String>()
    val showNoAppBookingCallCentral = ObservableBoolean(false)
    val isNetworkAvailable = ObservableBoolean(false)
    val isTrackingGps = ObservableBoolean(false)
    /**
     * Starts as the inverse of the constructor flag, so true means GPS is off, and
     * updateGpsEnabled keeps that inversion.
     */
    val showGpsDisabled = ObservableBoolean(!gpsEnabled)

    var pickupAddress: TripBookingAddress? = null
    var currentCentral: RoutingCentralInfo? = null

    /**
     * Placed after the property declarations so the observables already exist when update writes
     * into them; above them, update would touch uninitialised fields.
     */
    init {
        update(initialState)
    }

    fun update(state: BookingManagingState) {
        AssertThread.ui()

        pickupAddress = state.addressOption

        // Example: with reason Updating the label is blanked to an empty string even when an
        // address is present, and with an unlisted reason and no address the select-pickup prompt
        // is shown.
        pickupAddressName.set(
            when (state.notReadyReason) {
                BookingNotReadyReason.Updating -> ""
                BookingNotReadyReason.NoAddressAtLocation -> resources.getString(R.string.routing_no_address_found_at_location)
                BookingNotReadyReason.Error -> resources.getString(R.string.routing_server_error)
                else -> state.addressOption?.toDisplayLine() ?: resources.getString(R.string.please_select_pickup_address)
            }
        )

        // While an update is in progress the previous central, flag and button label are kept, so
        // the card goes on showing the last known values.
        if(!state.isUpdating) {
            currentCentral = state.currentCentral

            // True only for a known central whose isWithAutoBook is false; a null central gives
            // false.
            showNoAppBookingCallCentral.set(state.currentCentral?.isWithAutoBook == false)

            // With a null central the label keeps its previous text.
            currentCentral?.let { central ->
                callCentralButtonLabel.set(resToString(R.string.OrderStart_callCentral, central.name))
            }
        }

        updateColorScheme(state.colors)
        busyViewModel.updateColorScheme(state.colors)
        busyBookLaterViewModel.updateColorScheme(state.colors)
    }

    fun onClick(button: MainOrderStartButton) {
        onClickAction.invoke(button)
    }

    fun updateGpsEnabled(gpsEnabled: Boolean) {
        showGpsDisabled.set(!gpsEnabled)
    }

    fun updateInternetAvailable(internetAvailable: Boolean) {
        isNetworkAvailable.set(internetAvailable)
    }

    fun updateMapTrackGps(trackGps: Boolean) {
        isTrackingGps.set(trackGps)
    }

}
