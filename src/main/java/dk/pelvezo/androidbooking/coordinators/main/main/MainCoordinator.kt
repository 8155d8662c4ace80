package dk.pelvezo.androidbooking.coordinators.main.main

import android.view.View
import dk.pelvezo.androidbooking.coordinators.main.MainScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildFlowType
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildingCoordinator
import dk.pelvezo.androidbooking.gui.viewmodel.BusyMarkerViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainButton
import dk.pelvezo.androidbooking.managers.booking.BookingManagingState
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.trip.model.ActiveBooking
import dk.pelvezo.androidbooking.model.trip.FinishedTrip

/**
 * Coordinator for the main screen: navigation between start, ordering, active trips, trip tracking
 * and the booking flow, plus map overlays.
 */
interface MainCoordinator {
    val id : Int
    val vAnimatedPickupIcon: View
    val vAnimatedTextCarArrived: View
    var bookingBuildingCoordinator: BookingBuildingCoordinator?

    fun initiate()
    fun isInBookingFlow(): Boolean
    fun onClick(button: MainButton)

    /**
     * @param allowKeepCurrentTrackScreen whether the current track screen may be kept when it already shows [trip]
     */
    fun goToTrackTrip(trip: ActiveBooking, finishedTrip: FinishedTrip? = null, allowKeepCurrentTrackScreen: Boolean = false)
    fun goToOrderStart()
    fun goToActiveTripList()
    fun goToDefaultStart()
    fun updateShowCarArrivedTextBubbleOnMap(visible : Boolean)
    /**
     * @return true if we went back to the previous screen, false if the back press was not consumed.
     */
    fun onBackPressed(): Boolean
    /**
     * Updates the Google logo padding on the map of [coordinator].
     */
    fun updateMapGoogleLogoPadding(coordinator: MainScreenCoordinator)

    /**
     * Suspending, so it can only be called from a coroutine.
     */
    suspend fun preInitiateMigration()

    /**
     * Called when the coordinator is torn down.
     */
    fun onDestroy()

    /**
     * Starts the booking flow and suspends until it has finished.
     *
     * @return the result of the booking flow
     */
    suspend fun startBookingBuildingAndAwait(state: BookingManagingState, bookingType: BookingBuildFlowType, busyViewModel: BusyMarkerViewModel, isDeepLinkTierBooking: Boolean = false): AppResult<Unit>
    /**
     * Called when the booking flow's coordinator is destroyed.
     */
    fun onBookingBuildingDestroyed()
}
