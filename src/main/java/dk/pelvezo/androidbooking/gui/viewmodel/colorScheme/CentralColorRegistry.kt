package dk.pelvezo.androidbooking.gui.viewmodel.colorScheme

import dk.pelvezo.androidbooking.managers.booking.BookingManagingState
import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.model.trip.TripCentralInfo
import dk.pelvezo.androidbooking.model.trip.TripColors

import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps one central and color state, taken from the booking manager or set by a trip.
 */
interface CentralColorRegistry {
    /** Track changes to color scheme / central from booking manager */
    fun setStateTrackBookingManagerCentralColors()

    /** Track changes to color scheme / central based on a trip: Trip central colors overrides
     * booking manager; Booking manager central changes are ignored */
    fun setStateTrackTripCentral(central: RoutingCentralInfo?, colors: TripColors)
    /**
     * Same as the other overload, with the central and colors taken from the trip.
     */
    fun setStateTrackTripCentral(tripCentral: TripCentralInfo)

    val state: BookingManagingState

    /**
     * Emits state changes. It is nullable in type even though state itself is not.
     */
    val stateUpdates: StateFlow<BookingManagingState?>

    /** Return central from state */
    val central: RoutingCentralInfo?
        get() = state.currentCentral

    /** Return central colors from state */
    val colors: TripColors
        get() = state.colors

    /** Register if central colors are from 'BookingManager' or central colors are overruled by a trip */
    val trackColorSource: TrackColorSource
}
