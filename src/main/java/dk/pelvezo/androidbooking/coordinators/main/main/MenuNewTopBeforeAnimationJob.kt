/*
 * Marks the menu as visible for each new top menu screen by collecting the menu back stack's
 * onNewTopBeforeAnimation, so this runs before the animation starts.
 */
package dk.pelvezo.androidbooking.coordinators.main.main

import dk.pelvezo.androidbooking.coordinators.backstack.StateChangeUpdates
import dk.pelvezo.androidbooking.coordinators.menu.MenuScreenCoordinator

suspend fun collectMenuNewTopBeforeAnimation(
    menuBackStackUpdates: StateChangeUpdates<MenuScreenCoordinator>,
    mainCoordinator: DefaultMainCoordinator,
) {
    menuBackStackUpdates.onNewTopBeforeAnimation.collect(MenuNewTopBeforeAnimationCollector(mainCoordinator))
}
