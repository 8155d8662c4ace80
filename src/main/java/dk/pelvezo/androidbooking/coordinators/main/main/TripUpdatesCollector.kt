/*
 * Passes every trip emitted by the flow to the coordinator's onTripUpdates, in the order the trips
 * arrive.
 */
package dk.pelvezo.androidbooking.coordinators.main.main

import dk.pelvezo.androidbooking.managers.trip.model.Trip
import kotlinx.coroutines.flow.FlowCollector

internal class TripUpdatesCollector(
    private val coordinator: DefaultMainCoordinator
) : FlowCollector<Trip> {

    override suspend fun emit(value: Trip) {
        coordinator.onTripUpdates(value)
    }

}
