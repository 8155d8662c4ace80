package dk.pelvezo.androidbooking.coordinators.main.main

/**
 * Suspends until the error signal completes or the caller is cancelled.
 */
suspend fun collectRoutingError(
    mainCoordinator: DefaultMainCoordinator,
) {
    // Routing errors from the booking manager go to the debug error service.
    mainCoordinator.bookingManager.routingErrorSignalForDebug.collect(RoutingErrorCollector(mainCoordinator))
}
