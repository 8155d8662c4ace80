/*
 * Shows a side-menu screen for one civic planned booking, with a map of the trip and buttons to
 * add the booking to a calendar or to cancel it. The view model is built first with two click
 * callbacks, bound to the layout, and then the map is filled into the bound container. Cancelling
 * goes through one guard that stays held across the confirmation dialog and the cancel request, so
 * repeated taps start no second flow. A successful cancel returns to the previous screen, and an
 * error goes to the error service.
 */
package dk.pelvezo.androidbooking.coordinators.menu.civicPlannedBooking

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.menu.DefaultMenuScreenCoordinator
import dk.pelvezo.androidbooking.databinding.MenuCivicPlannedBookingBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.view.fixedMap.FixedMapViewHelper
import dk.pelvezo.androidbooking.gui.viewmodel.withBusyMarkerAndGuard
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreen
import dk.pelvezo.androidbooking.gui.viewmodel.menu.civicPlannedBooking.MenuCivicPlannedBookingButton
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.profileCivic.ProfileCivicManager
import dk.pelvezo.androidbooking.managers.profileCivic.model.plannedBooking.CivicPlannedBooking
import dk.pelvezo.androidbooking.messagedialog.NewMessageDialog
import dk.pelvezo.androidbooking.util.rxjava.SingleActionGuard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MenuShowCivicPlannedBookingCoordinator(
    private val app: MapComponent,
    booking: CivicPlannedBooking,
    private val profileCivicManager: ProfileCivicManager = app.profileCivicManager
) : DefaultMenuScreenCoordinator(app, MenuScreen.MenuCivicPlannedBookingShow, R.layout.menu_civic_planned_booking) {

    /**
     * Common buttons go to onClickCommonButton and this screen's own buttons go to onClick.
     */
    private val viewModel = app.newMenuCivicPlannedBookingViewModel(
        app,
        booking,
        ::onClickCommonButton,
        ::onClick
    )

    private val binding = app.bindWithLifeCycle<MenuCivicPlannedBookingBinding>(menuView)
        .apply { this.viewModel = this@MenuShowCivicPlannedBookingCoordinator.viewModel }

    /**
     * Property initializers run in declaration order, so binding must be declared before this
     * helper, which reads its container.
     */
    private val mapViewHelper = FixedMapViewHelper(app, binding.menuShowMapContainerGroup)

    init {
        // The map data is built from the booking passed to the constructor, not from the view
        // model.
        mapViewHelper.showRealOrCachedMap(
            FixedMapViewHelper.FixedMapTripData.MapDataCivicPlannedBooking(app, booking)
        )
    }

    // Click on side-menu buttons
    fun onClick(button: MenuCivicPlannedBookingButton) {
        appLog.debug(LogTag.Navigation, "$TAG: Click button: $button", logClick(backStack.name, button))
        when (button) {
            MenuCivicPlannedBookingButton.AddToCalendar -> androidBookingServices.addCalendarEventForTrip(viewModel.booking)
            MenuCivicPlannedBookingButton.CancelBooking -> cancelBooking()
        }
    }

    /**
     * One guard is shared by the button click, the dialog and the busy marker.
     */
    private var cancelDialogGuard = SingleActionGuard()
    private var dialogOnScreen: NewMessageDialog? = null

    private fun cancelBooking() {
        // The hold is not released here; the guard is handed on to the dialog and to
        // withBusyMarkerAndGuard.
        cancelDialogGuard.executeGuardedRunWithoutAutoRelease {
            dialogOnScreen = dialogCreator.showCancelBooking(cancelDialogGuard, app.menuColors()) {
                // The cancel request runs on the main dispatcher, and the launched job is passed
                // to autoCleanupOnDestroy.
                CoroutineScope(Dispatchers.Main).launch {
                    viewModel.busyViewModel.withBusyMarkerAndGuard(cancelDialogGuard) {
                        val cancelResult = profileCivicManager.cancel(viewModel.booking)
                        // A result that is neither Success nor Error takes neither branch.
                        if (cancelResult is AppResult.Success) {
                            backStack.goBack()
                        }
                        if (cancelResult is AppResult.Error) {
                            errorService.handleError(cancelResult, null)
                        }
                    }
                }.autoCleanupOnDestroy()
            }
        }
    }

}
