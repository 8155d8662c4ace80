/*
 * Runs a MenuLeaveCollector on every leave event of the menu back stack, so menu visibility is
 * recomputed after each leave.
 */
package dk.pelvezo.androidbooking.coordinators.main.main

import dk.pelvezo.androidbooking.coordinators.backstack.StateChangeUpdates
import dk.pelvezo.androidbooking.coordinators.menu.MenuScreenCoordinator

suspend fun collectMenuLeave(
    menuBackStackUpdates: StateChangeUpdates<MenuScreenCoordinator>,
    mainCoordinator: DefaultMainCoordinator,
) {
    menuBackStackUpdates.onLeave.collect(MenuLeaveCollector(mainCoordinator))
}
