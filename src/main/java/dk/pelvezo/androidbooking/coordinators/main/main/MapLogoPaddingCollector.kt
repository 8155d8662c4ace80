/*
 * Looks at the screen key type of each emitted main screen coordinator and asks the main
 * coordinator to update the map logo padding for MainCard screens; other screens cause no call.
 */
package dk.pelvezo.androidbooking.coordinators.main.main

import dk.pelvezo.androidbooking.coordinators.main.MainScreenCoordinator
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainCard

import kotlinx.coroutines.flow.FlowCollector

class MapLogoPaddingCollector(
    private val mainCoordinator: DefaultMainCoordinator,
) : FlowCollector<MainScreenCoordinator> {
    override suspend fun emit(value: MainScreenCoordinator) {
        if (value.screenKey is MainCard) {
            // Only main card screens adjust the map's Google logo padding.
            mainCoordinator.updateMapGoogleLogoPadding(value)
        }
    }
}
