package dk.pelvezo.androidbooking.coordinators.main.main

import dk.pelvezo.androidbooking.server.error.ErrorService

/**
 * Collects civic deep links from the deep link service and hands each
 * event to [CivicDeepLinkCollector].
 */
class CivicEventsCollectJob(
    private val mainCoordinator: DefaultMainCoordinator,
    private val errorServiceCard: ErrorService,
) {

    /**
     * Suspends as long as the flow runs; events are handled one at a time.
     */
    suspend fun run() {
        mainCoordinator.deepLinkService.civicEvents
            .collect(CivicDeepLinkCollector(mainCoordinator, errorServiceCard))
    }
}
