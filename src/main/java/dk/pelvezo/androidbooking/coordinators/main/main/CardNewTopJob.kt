/*
 * Feeds the card back stack's new-top-before-animation events into a CardNewTopCollector.
 */
package dk.pelvezo.androidbooking.coordinators.main.main

import dk.pelvezo.androidbooking.coordinators.backstack.StateChangeUpdates
import dk.pelvezo.androidbooking.coordinators.main.MainScreenCoordinator

suspend fun collectCardNewTop(
    cardBackStackUpdates: StateChangeUpdates<MainScreenCoordinator>,
    mainCoordinator: DefaultMainCoordinator,
) {
    // Suspends until the flow completes or the calling coroutine is cancelled, so it needs its own
    // coroutine.
    cardBackStackUpdates.onNewTopBeforeAnimation.collect(CardNewTopCollector(mainCoordinator))
}
