/*
 * Assembles the menu view for one planned civic booking from child view models made through the
 * injection component. The header title is the arrival time formatted with datePattern. The init
 * block fills pickup time, latest arrival, vehicle, booking number and central once, from the
 * booking given at construction. Nothing here refreshes them later. Header buttons report to
 * onClickCommonButtonAction, and the menu's own buttons report to onClickAction.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.civicPlannedBooking

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ResourceService
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.DateTimeViewType
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel
import dk.pelvezo.androidbooking.managers.profileCivic.model.plannedBooking.CivicBookingId
import dk.pelvezo.androidbooking.managers.profileCivic.model.plannedBooking.CivicPlannedBooking

class MenuCivicPlannedBookingViewModel(
    app: ViewModelComponent,
    val booking: CivicPlannedBooking,
    onClickCommonButtonAction: (MenuCommonButton) -> Unit,
    private val onClickAction: (MenuCivicPlannedBookingButton) -> Unit,
    resourceService: ResourceService = app.resourceService,
) : ViewModel() {
    companion object {
        /**
         * Read as a standard date pattern, this gives the unpadded day of month, a period and the
         * full month name.
         */
        const val datePattern = "d. MMMM"
    }

    val header = MenuHeaderViewModel(
        title = resourceService.formatTimestamp(timestamp = booking.arrivalTime, pattern = datePattern),
        onClickCommonButtonAction = onClickCommonButtonAction
    )

    /**
     * Cancellation is offered only when the booking id is known. An Unknown id sets this false
     * from the start, and nothing here changes it.
     */
    val isCancellable = ObservableBoolean(booking.bookingId !is CivicBookingId.Unknown)
    val busyViewModel = app.newBusyViewModelOnButtonForMenu(app)

    val addressViewModel = app.newMainOrderCommonAddressViewModel(app, booking.departureAddress, booking.destinationAddress)

    val pickupTimeViewModel = app.newMainOrderCommonDateTimeEtaViewModel(app, DateTimeViewType.EarliestPickup)
    val etaViewModel = app.newMainOrderCommonDateTimeEtaViewModel(app, DateTimeViewType.LatestArrival)
    val vehicleViewModel = app.newMainOrderCommonInfoViewModel(app)
    val bookingNumberViewModel = app.newMainOrderCommonInfoViewModel(app)
    val centralViewModel = app.newMainOrderCommonInfoWithCentralIconViewModel(app)
    val mapOnReceiptViewModel = app.newMapOnReceiptViewModel(app) {}

    /**
     * Kotlin runs this after all the property initialisers above it, so every child view model
     * exists before it is filled.
     */
    init {
        updateContent(booking)
        centralViewModel.setLabelAndInfo(R.string.taxi_central, booking.central)
    }

    fun onClick(button: MenuCivicPlannedBookingButton) {
        onClickAction(button)
    }

    private fun updateContent(booking: CivicPlannedBooking) {
        pickupTimeViewModel.updateDateTime(booking.departureTime)
        etaViewModel.updateDateTime(booking.arrivalTime)
        vehicleViewModel.setLabelAndInfoOrHide(R.string.global_vehicleIdentifier, booking.vehicleIdentifier)
        bookingNumberViewModel.setLabelAndInfoOrHide(R.string.global_booking_number, booking.bookingNumber)
    }
}
