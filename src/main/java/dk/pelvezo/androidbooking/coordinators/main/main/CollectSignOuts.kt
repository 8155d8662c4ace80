/*
 * Each sign-out update goes to a SignOutCollector, which calls goToDefaultStart on the
 * coordinator.
 */
package dk.pelvezo.androidbooking.coordinators.main.main

internal suspend fun collectSignOuts(coordinator: DefaultMainCoordinator) {
    coordinator.profileManager.signOutUpdates.collect(SignOutCollector(coordinator))
}
