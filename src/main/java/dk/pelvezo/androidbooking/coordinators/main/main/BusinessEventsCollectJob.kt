package dk.pelvezo.androidbooking.coordinators.main.main

import dk.pelvezo.androidbooking.server.error.ErrorService

/**
 * Collects business deep links from the deep link service and hands each
 * event to [BusinessDeepLinkCollector].
 */
class BusinessEventsCollectJob(
    private val mainCoordinator: DefaultMainCoordinator,
    private val errorServiceCard: ErrorService,
) {

    /**
     * Suspends until the flow completes or the caller is cancelled; one collector handles every
     * event in turn.
     */
    suspend fun run() {
        mainCoordinator.deepLinkService.businessEvents
            .collect(BusinessDeepLinkCollector(mainCoordinator, errorServiceCard))
    }
}
