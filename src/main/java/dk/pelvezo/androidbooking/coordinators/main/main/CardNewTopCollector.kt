/*
 * Passes each emitted main screen coordinator straight to the main coordinator's onScreenChange,
 * one call per emission, with no filtering.
 */
package dk.pelvezo.androidbooking.coordinators.main.main

import dk.pelvezo.androidbooking.coordinators.main.MainScreenCoordinator

import kotlinx.coroutines.flow.FlowCollector

class CardNewTopCollector(
    private val mainCoordinator: DefaultMainCoordinator,
) : FlowCollector<MainScreenCoordinator> {
    override suspend fun emit(value: MainScreenCoordinator) {
        mainCoordinator.onScreenChange(value)
    }
}
