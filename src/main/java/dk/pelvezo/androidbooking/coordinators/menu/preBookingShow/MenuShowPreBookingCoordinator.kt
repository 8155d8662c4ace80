/*
 * Runs the menu screen for a prebooked trip that is still waiting. It binds a view model to the
 * layout, shows a fixed map of the booking and sends button presses to cancel or calendar actions.
 * While the screen is resumed, it collects updates for this trip from the active booking manager.
 * Each update either refreshes the view model or, once the trip is no longer waiting, flags the
 * screen to close and navigates back. The flag is checked again when the screen is presented, so
 * it also closes if it returns to view later.
 */
package dk.pelvezo.androidbooking.coordinators.menu.preBookingShow

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.activity.TripMapFullscreenActivity
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.common.track.TripCoordinatorHelper
import dk.pelvezo.androidbooking.coordinators.menu.DefaultMenuScreenCoordinator
import dk.pelvezo.androidbooking.databinding.MenuPreBookingBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.view.fixedMap.FixedMapViewHelper
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreen
import dk.pelvezo.androidbooking.gui.viewmodel.menu.preBooking.MenuPreBookingButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.preBooking.MenuPreBookingViewModel
import dk.pelvezo.androidbooking.managers.trip.ActiveBookingManager
import dk.pelvezo.androidbooking.managers.trip.mapper.toCommonModel
import dk.pelvezo.androidbooking.managers.trip.model.Trip
import dk.pelvezo.androidbooking.managers.trip.model.toActiveBookingApp
import dk.pelvezo.androidbooking.model.trip.TripStateInfo
import dk.pelvezo.androidbooking.model.trip.isPrebookedWaiting
import kotlinx.coroutines.launch

class MenuShowPreBookingCoordinator(
        private val app: MapComponent,
        private val trip: TripStateInfo,
        activeTripManager: ActiveBookingManager = app.activeBookingManager,
) : DefaultMenuScreenCoordinator(app, MenuScreen.MenuPreBookingShow, R.layout.menu_pre_booking) {

    /**
     * The view model gets both click handlers of this coordinator, so presses in the layout come
     * back to onClickCommonButton and onClick.
     */
    private val viewModel: MenuPreBookingViewModel = app.newMenuPreBookingViewModel(
            app,
            trip,
            this::onClickCommonButton,
            this::onClick,
    )

    /**
     * The helper shares the view model's busy state, so cancel progress shows on this screen.
     */
    private val tripCoordinatorHelper: TripCoordinatorHelper = app.newTripCoordinatorHelper(app, viewModel.busyViewModel, screenType)

    /**
     * This field must come after viewModel, which it sets on the binding, and before
     * mapViewHelper, which needs the binding's map container.
     */
    private val binding: MenuPreBookingBinding = bindWithLifeCycle<MenuPreBookingBinding>(app, menuView)
            .also { it.viewModel = viewModel }


    private val mapViewHelper: FixedMapViewHelper = FixedMapViewHelper(
            app,
            binding.menuShowMapContainerGroup
    ).apply {
        // The map is drawn from the trip given to the constructor.
        showRealOrCachedMap(FixedMapViewHelper.FixedMapTripData.MapDataBooking(app, trip))
    }


    init {
        // Observe trip updates
        autoCleanupOnDestroy(activityLifecycleScope.launchWhenResumed {
            launch {
                val bookingApp = trip.toActiveBookingApp()
                // Collection runs inside launchWhenResumed, so it pauses while the screen is not
                // resumed, and autoCleanupOnDestroy ends the job when the screen is destroyed.
                activeTripManager.collectSingleTripUpdates(bookingApp) { onTripUpdates(it) }
            }
        })
    }

    /**************************************************************************************************/


    fun onClick(button: MenuPreBookingButton) {
        // Every press is logged before the branch for its button runs.
        logClick(button)
        when (button) {

            // The button is disabled in the view model, so this branch is never reached
            MenuPreBookingButton.ShowFullscreenMap -> {
                TripMapFullscreenActivity.startActivityForActiveTripId(app.activity, trip.tripId)
                throw RuntimeException("This is disabled in viewModel, so can never be triggered")
            }

            // Cancel booking
            MenuPreBookingButton.CancelBooking ->
                tripCoordinatorHelper.cancelBooking(viewModel.trip) { /* Close handled by onTripUpdates() */ }

            // Add event to calendar
            MenuPreBookingButton.AddToCalendar ->
                androidBookingServices.addCalendarEventForTrip(viewModel.trip.toCommonModel())
        }
    }

    // Set once the trip is no longer a waiting prebooking, so the menu closes when presented again
    private var closeCurrentView = false


    internal fun onTripUpdates(trip: Trip) {
        // Still a waiting prebooking: refresh the shown booking
        if (trip.tripState.isPrebookedWaiting()) {
            // The !! requires a waiting prebooked trip to carry bookedTripStateInfo, and it throws
            // if that is null.
            viewModel.updateTrip(trip.bookedTripStateInfo!!)

        } else {
            // Close now, and again when presented if another screen was on top
            closeCurrentView = true
            navigateBack()
        }
    }

    override fun onPresentOnScreen() {
        // The base presentation runs first, then the screen may navigate back at once.
        super.onPresentOnScreen()
        if (closeCurrentView) {
            navigateBack()
        }
    }
}
