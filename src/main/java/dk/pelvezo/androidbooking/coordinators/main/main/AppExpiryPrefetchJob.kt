package dk.pelvezo.androidbooking.coordinators.main.main

/**
 * Job run on start that prefetches the app expiry.
 */
class AppExpiryPrefetchJob(
    private val mainCoordinator: DefaultMainCoordinator,
) {

    /**
     * Suspends until the fetch returns; any exception propagates to the caller.
     */
    suspend fun run() {
        mainCoordinator.appExpiryCoordinatorHelper.fetchAppExpiry()
    }
}
