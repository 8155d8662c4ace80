/*
 * Forwards each trip update to the coordinator's onTripUpdates through a TripUpdatesCollector.
 */
package dk.pelvezo.androidbooking.coordinators.main.main

internal suspend fun collectTripUpdates(coordinator: DefaultMainCoordinator) {
    coordinator.activeBookingManager.tripUpdates.collect(TripUpdatesCollector(coordinator))
}
