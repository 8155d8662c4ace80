package dk.pelvezo.androidbooking.coordinators.main.main

import dk.pelvezo.androidbooking.coordinators.menu.MenuScreenCoordinator

import kotlinx.coroutines.flow.FlowCollector

class MenuLeaveCollector(
    private val mainCoordinator: DefaultMainCoordinator,
) : FlowCollector<MenuScreenCoordinator> {
    /**
     * The left screen is ignored; visibility depends only on whether the backstack is currently
     * empty.
     */
    override suspend fun emit(value: MenuScreenCoordinator) {
        // The menu stays visible only while screens remain on the menu backstack.
        mainCoordinator.viewModel.onMenuVisibilityUpdated(!mainCoordinator.menuBackstack.isEmpty())
    }
}
