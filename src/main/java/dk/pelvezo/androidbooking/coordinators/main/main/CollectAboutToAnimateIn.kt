/*
 * Suspends while collecting the card back stack's about-to-animate-in updates, passing each one to
 * a MapLogoPaddingCollector bound to the coordinator.
 */
package dk.pelvezo.androidbooking.coordinators.main.main

import dk.pelvezo.androidbooking.coordinators.backstack.StateChangeUpdates
import dk.pelvezo.androidbooking.coordinators.main.MainScreenCoordinator

internal suspend fun collectAboutToAnimateIn(
    cardBackStackUpdates: StateChangeUpdates<MainScreenCoordinator>,
    coordinator: DefaultMainCoordinator
) {
    cardBackStackUpdates.onAboutToAnimateIn.collect(MapLogoPaddingCollector(coordinator))
}
