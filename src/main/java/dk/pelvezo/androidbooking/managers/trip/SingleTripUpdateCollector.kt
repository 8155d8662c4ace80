/*
 * Collects a Trip flow and runs the action only for updates about one booking.
 */
package dk.pelvezo.androidbooking.managers.trip

import dk.pelvezo.androidbooking.managers.trip.model.ActiveBooking
import dk.pelvezo.androidbooking.managers.trip.model.Trip
import kotlinx.coroutines.flow.FlowCollector

internal class SingleTripUpdateCollector(private val booking: ActiveBooking, private val action: (Trip) -> Unit) : FlowCollector<Trip> {
    override suspend fun emit(value: Trip) {
        // Only trip ids are compared, so updates for other trips are dropped without error.
        if (booking.trip.tripId == value.tripId) {
            action(value)
        }
    }
}
