/*
 * Builds the menu screen that shows pre-booked trips and civic planned bookings together in one
 * list, using the shared booking-list layout and view model. The init block creates the view model
 * from the current merged list and binds it to the menu view. While the activity is resumed, it
 * collects updates from both managers and rebuilds the merged list on every emission. Clicking an
 * entry checks which kind of entry it is and pushes a detail coordinator for that booking.
 */
package dk.pelvezo.androidbooking.coordinators.menu.preBookingList

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.menu.DefaultMenuScreenCoordinator
import dk.pelvezo.androidbooking.databinding.MenuCommonBookingListBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreen
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList.CommonBookingListEntryTripData
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList.CommonPreBookingListEntryData
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList.MenuCommonBookingListViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList.PreBookingListEntryCivicPlannedBooking
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList.PreBookingListEntryTripData
import dk.pelvezo.androidbooking.managers.profileCivic.ProfileCivicManager
import dk.pelvezo.androidbooking.managers.trip.ActiveBookingManager
import dk.pelvezo.androidbooking.util.coroutines.completeCallback.CoroutineWaitForReadyCallback
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Show the pre booking list
 */
class MenuPreBookingListCoordinator(private val app: MapComponent,
                                             internal val activeTripManager: ActiveBookingManager = app.activeBookingManager,
                                             internal val profileCivicManager : ProfileCivicManager = app.profileCivicManager
) : DefaultMenuScreenCoordinator(app,
    screenKey = MenuScreen.MenuPreBookingList,
    layoutId = R.layout.menu_common_booking_list
) {
    /**
     * Both are assigned once in init, and the view model is created first because the binding is
     * handed it right away.
     */
    private val viewModel : MenuCommonBookingListViewModel
    private val binding   : MenuCommonBookingListBinding

    init {
        // Initiate & bind
        viewModel = app.newMenuCommonBookingListViewModel(
            app,
            preBookedAndCivicPlannedBookings(),
            MenuCommonBookingListViewModel.Companion.Type.Bookings,
            CoroutineWaitForReadyCallback(),
            ::onClickCommonButton,
            ::onClickTrip
        )

        binding = app.bindWithLifeCycle<MenuCommonBookingListBinding>(menuView).apply {
            viewModel = this@MenuPreBookingListCoordinator.viewModel
        }

        // Add listeners
        autoCleanupOnDestroy(
            activityLifecycleScope.launchWhenResumed {
                // Each flow gets its own child coroutine, because collect suspends until its flow
                // ends, so a single sequential block would never reach the second collect.
                launch {
                    activeTripManager.tripUpdates.collect {
                        onTripUpdates()
                    }
                }
                launch {
                    profileCivicManager.civicPlannedBookingUpdates.collect {
                        onTripUpdates()
                    }
                }
            })
    }

    /**
     * Trip entries come first, followed by civic entries. For example, 2 pre-booked trips and 1
     * civic booking give a 3-entry list with the civic booking last. Order within each group is
     * whatever the manager returns.
     */
    private fun preBookedAndCivicPlannedBookings(): List<CommonPreBookingListEntryData> = activeTripManager.prebookedTrips.map { PreBookingListEntryTripData(it) } +
            profileCivicManager.civicPlannedBookings.map { PreBookingListEntryCivicPlannedBooking(it) }

    /**
     * Handle click on an item in the list
     */
    private fun onClickTrip(tripData : CommonBookingListEntryTripData) {
        // Only the two pre-booking entry types are handled, and any other subtype of
        // CommonBookingListEntryTripData throws.
        when (tripData) {
            is PreBookingListEntryTripData -> {
                val booking = tripData.booking
                logClick("PreBooking with id ${booking.logBasicInfo()}")
                app.newMenuShowPreBookingCoordinator(app, booking).navigateToWithPush()
            }
            is PreBookingListEntryCivicPlannedBooking -> {
                val booking = tripData.booking
                logClick("Civic ${booking.logBasicInfo()}")

                app.newMenuShowCivicPlannedBookingCoordinator(app, booking).navigateToWithPush()
            }
            else -> throw IllegalStateException("Unknown class of tripData: ${tripData::class.qualifiedName}")
        }
    }

    /**
     * Reevaluate trip state changes
     */
    private fun onTripUpdates() {
        // Blocks the collecting thread until updateList returns. The list is rebuilt from both
        // managers on every call, so an update from either flow shows the full current set rather
        // than a partial one.
        runBlocking {
            viewModel.updateList(trips = preBookedAndCivicPlannedBookings(), runAsyncAndWaitForGuiReady = false)
        }
    }
}
