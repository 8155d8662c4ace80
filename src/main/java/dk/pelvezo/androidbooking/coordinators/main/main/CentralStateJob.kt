package dk.pelvezo.androidbooking.coordinators.main.main

import dk.pelvezo.androidbooking.gui.viewmodel.colorScheme.CentralColorRegistry
import kotlinx.coroutines.flow.filterNotNull

/**
 * Suspends until the registry's state flow completes or the caller is cancelled.
 */
suspend fun collectCentralState(
    centralColorRegistry: CentralColorRegistry,
    mainCoordinator: DefaultMainCoordinator,
) {
    // The registry starts with no central (null) until one is chosen; only real states are applied.
    centralColorRegistry.stateUpdates.filterNotNull().collect(CentralStateCollector(mainCoordinator))
}
