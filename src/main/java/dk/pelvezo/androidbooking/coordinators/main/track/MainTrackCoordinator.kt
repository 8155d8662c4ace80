/*
 * Extends the main-screen coordinator contract so that implementers also expose the active booking
 * as a read-only property.
 */
package dk.pelvezo.androidbooking.coordinators.main.track

import dk.pelvezo.androidbooking.coordinators.main.MainScreenCoordinator
import dk.pelvezo.androidbooking.managers.trip.model.ActiveBooking

interface MainTrackCoordinator : MainScreenCoordinator {
    val booking: ActiveBooking
}
