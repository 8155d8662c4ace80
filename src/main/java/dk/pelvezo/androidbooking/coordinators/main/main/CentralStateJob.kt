package dk.pelvezo.androidbooking.coordinators.main.main

import dk.pelvezo.androidbooking.gui.viewmodel.colorScheme.CentralColorRegistry

/**
 * Suspends until the registry's state flow completes or the caller is cancelled.
 */
suspend fun collectCentralState(
    centralColorRegistry: CentralColorRegistry,
    mainCoordinator: DefaultMainCoordinator,
) {
    centralColorRegistry.stateUpdates.collect(CentralStateCollector(mainCoordinator))
}
