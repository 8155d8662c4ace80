/*
 * Hands each deep-link booking event to a DeepLinkBookingCollector for this coordinator.
 */
package dk.pelvezo.androidbooking.coordinators.main.main

internal suspend fun collectDeepLinkBookings(coordinator: DefaultMainCoordinator) {
    coordinator.deepLinkService.bookingEvents.collect(DeepLinkBookingCollector(coordinator))
}
