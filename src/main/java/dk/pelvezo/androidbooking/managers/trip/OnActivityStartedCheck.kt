package dk.pelvezo.androidbooking.managers.trip

import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagTripUpdate

// Runs when an activity has been started
internal suspend fun DefaultActiveBookingManager.onActivityStartedCheck() {
    // Expired trips are only logged at this point; hiding happens in the last step.
    val oldAppTrips = appTrips.filter { it.isBookingExpired() }
    oldAppTrips.forEach {
        appLog.info(LogSubTagTripUpdate.Manager, "App has old booking which is hidden from GUI: ${it.logBasicInfo()}}") {
            withTrip(it)
        }
    }

    // hide finished and paid leftovers that weren't hidden
    finishedAndPaidAppTrips.forEach {
        // The trip held as recentFinishedTrip is expected to still be listed, so only other
        // finished and paid trips count as leftovers.
        if (recentFinishedTrip?.tripId != it.tripId) {
            appLog.warn(LogSubTagTripUpdate.Manager,
                "Found leftover finished trip onActivityStart which wasn't removed from " +
                        "activeBooking list (not hidden yet). This shouldn't happen, as we auto-hide when overwriting " +
                        "recentFinishedTrip.\nTrip ${it.logBasicInfo()}" +
                        "\nRecentFinishedTrip: ${recentFinishedTrip?.trip?.logBasicInfo()}"
            ) {
                withSubTag("leftover finished trip")
                withFutureTodoIssue()
            }
            // Each leftover is hidden on its own, so trips found later in the pass are still
            // handled.
            hideBookingsInner(listOf(it))
        }
    }

    // Retry hiding bookings that are still pending from earlier requests
    hideBookingsRetryCurrentPending()

    // hide expired app trips that aren't finished
    val oldTripStates = appTrips.filter { it.isBookingExpired() && !it.isStateFinished() }
    // Finished trips are excluded here; the leftover pass above deals with finished and paid ones.
    hideBookingsInner(oldTripStates)
}
