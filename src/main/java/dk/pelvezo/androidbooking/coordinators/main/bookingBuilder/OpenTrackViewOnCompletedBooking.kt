/*
 * Opens the track view for a finished booking by passing the trip on unchanged.
 */
package dk.pelvezo.androidbooking.coordinators.main.bookingBuilder

import dk.pelvezo.androidbooking.model.trip.TripStateInfo

internal suspend fun DefaultBookingBuildingCoordinator.openTrackViewAfterBooking(booking: TripStateInfo) {
    openTrackViewOnCompletedBooking(booking)
}
