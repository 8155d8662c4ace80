package dk.pelvezo.androidbooking.coordinators.main.main

import dk.pelvezo.androidbooking.coordinators.menu.MenuScreenCoordinator

import kotlinx.coroutines.flow.FlowCollector

/**
 * Ignores which screen arrived; every emission sets the menu visible, never hidden.
 */
class MenuNewTopBeforeAnimationCollector(
    private val mainCoordinator: DefaultMainCoordinator,
) : FlowCollector<MenuScreenCoordinator> {
    override suspend fun emit(value: MenuScreenCoordinator) {
        // A new menu screen on top means the menu is visible.
        mainCoordinator.viewModel.onMenuVisibilityUpdated(true)
    }
}
