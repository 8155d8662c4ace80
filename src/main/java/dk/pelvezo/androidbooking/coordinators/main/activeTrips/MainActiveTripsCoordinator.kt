/*
 * Card that lists the user's active trips. Its view model is built from the manager's current
 * trips, and clicks on a trip lead to the main coordinator's track-trip screen. While the activity
 * is resumed, each trip update refreshes the list and sends the user back to order start once the
 * list is empty. When the card is shown, the map is locked with no markers.
 */
package dk.pelvezo.androidbooking.coordinators.main.activeTrips

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.main.DefaultMainCardScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.main.main.MainCoordinator
import dk.pelvezo.androidbooking.databinding.MainActiveTripsBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainCard
import dk.pelvezo.androidbooking.gui.viewmodel.main.activeTrips.MainActiveTripsViewModel
import dk.pelvezo.androidbooking.managers.trip.ActiveBookingManager
import dk.pelvezo.androidbooking.managers.trip.model.ActiveBooking
import dk.pelvezo.androidbooking.map.MapBookingHelper

class MainActiveTripsCoordinator(
    private val app: MapComponent,
    private val mainCoordinator: MainCoordinator,
    private val mapBookingHelper: MapBookingHelper = app.mapBookingHelper,
    private val activeTripManager: ActiveBookingManager = app.activeBookingManager
) : DefaultMainCardScreenCoordinator(app, MainCard.ActiveTrips, R.layout.main_active_trips, isFullscreen = false) {

    /**
     * Built at construction with the trips of that moment; later changes reach it through
     * onTripUpdates.
     */
    private val viewModel: MainActiveTripsViewModel = app.newMainActiveTripsViewModel(app, trips(), ::onClick)


    init {
        // launchWhenResumed suspends collection while the lifecycle is below resumed, and the job
        // is handed to autoCleanupOnDestroy.
        autoCleanupOnDestroy(activityLifecycleScope.launchWhenResumed {
            activeTripManager.tripUpdates.collect() {
                onTripUpdates()
            }
        })
        // Attaches the view model to the inflated card layout's binding, so the layout's data
        // bindings read from it.
        app.bindWithLifeCycle<MainActiveTripsBinding>(cardLayoutView)
            .let {
                it.viewModel = viewModel
            }
    }

    /**
     * Reads the manager on each call, so every update sees the current list.
     */
    private fun trips() = activeTripManager.activeTrips

    // Returns to order start once no active trips remain
    private fun onTripUpdates() {
        val trips = trips()
        viewModel.updateList(trips)
        // When the last trip ends, the list is empty: the view model is still updated first, and
        // then navigation leaves this card.
        if (trips.isEmpty()){
            mainCoordinator.goToOrderStart()
        }
    }


    fun onClick(trip: ActiveBooking) {
        logClick("trip ${trip.tripId}")
        mainCoordinator.goToTrackTrip(trip)
    }

    override fun onPresentOnScreen() {
        // Calls the base first so its presentation handling runs before the map is locked.
        super.onPresentOnScreen()

        with(mapBookingHelper) {
            lockMapNoMarkers()
        }
    }

}
