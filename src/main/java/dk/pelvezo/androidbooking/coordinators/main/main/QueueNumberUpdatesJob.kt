/*
 * Pipes the booking queue manager's queue number updates into a QueueNumberUpdatesCollector.
 */
package dk.pelvezo.androidbooking.coordinators.main.main

suspend fun collectQueueNumberUpdates(
    mainCoordinator: DefaultMainCoordinator,
) {
    mainCoordinator.bookingQueueManager.queueNumberUpdates.collect(QueueNumberUpdatesCollector(mainCoordinator))
}
