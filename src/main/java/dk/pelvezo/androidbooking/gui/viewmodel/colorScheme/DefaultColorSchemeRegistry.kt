/*
 * Keeps the central and color state that views read, taken either from the booking manager or from
 * a trip. The state starts not-ready, with the favorite manager's initial central. Every later
 * assignment to state is also pushed to stateUpdates. A main-dispatcher coroutine copies booking
 * manager updates into state only while trackColorSource is BookingManager. Calling
 * setStateTrackTripCentral switches to Trip, and setStateTrackBookingManagerCentralColors switches
 * back.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.colorScheme

import dk.pelvezo.androidbooking.application.injection.ManagerComponent
import dk.pelvezo.androidbooking.managers.booking.BookingManager
import dk.pelvezo.androidbooking.managers.booking.BookingManagingState
import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.managers.central.CentralFavoriteManager
import dk.pelvezo.androidbooking.managers.centralData.CentralDataManager
import dk.pelvezo.androidbooking.model.trip.TripCentralInfo
import dk.pelvezo.androidbooking.model.trip.TripColors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DefaultColorSchemeRegistry(
    private val app: ManagerComponent,
    private val bookingManager: BookingManager = app.bookingManager,
    private val centralDataManager: CentralDataManager = app.centralDataManager,
    centralFavoriteManager: CentralFavoriteManager = app.centralFavoriteManager
) : CentralColorRegistry {

    override var trackColorSource: TrackColorSource = TrackColorSource.BookingManager

    /**
     * The initializer does not run the setter, so stateUpdates, declared below, is not touched
     * before it exists.
     */
    override var state: BookingManagingState =
        BookingManagingState.createNotReadyOtherReason(
            oldState = null,
            lastCentral = centralFavoriteManager.getInitialCentral())
        set(value) {
            field = value
            stateUpdates.value = value
        }

    /**
     * Starts with the initial state built above.
     */
    override val stateUpdates = MutableStateFlow<BookingManagingState?>(state)

    init {
        CoroutineScope(Dispatchers.Main).launch {
            bookingManager.stateUpdates.collect {
                // Updates arriving while tracking a trip are dropped, not queued.
                if (trackColorSource == TrackColorSource.BookingManager) {
                    state = it
                }
            }
        }
    }

    override fun setStateTrackBookingManagerCentralColors() {
        trackColorSource = TrackColorSource.BookingManager
        // Reads the booking manager's current state at once, since updates received under Trip
        // were dropped.
        state = bookingManager.state
    }

    override fun setStateTrackTripCentral(central: RoutingCentralInfo?, colors: TripColors) {
        trackColorSource = TrackColorSource.Trip
        state =
            BookingManagingState.createNotReadyOtherReason(oldState = state, lastCentral = central, colors = colors)
    }

    override fun setStateTrackTripCentral(tripCentral: TripCentralInfo) {
        // The cache key is looked up through the central data manager; whatever that returns,
        // including null, is passed on as the central, with the trip's colors.
        setStateTrackTripCentral(centralDataManager.getByKey(tripCentral.cacheKey), tripCentral.colors)
    }

}
