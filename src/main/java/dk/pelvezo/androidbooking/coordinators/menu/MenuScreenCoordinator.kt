/*
 * Defines what a coordinator on the menu back stack must provide: the root view of its menu, and a
 * way to close the menu.
 */
package dk.pelvezo.androidbooking.coordinators.menu

import android.view.ViewGroup
import dk.pelvezo.androidbooking.coordinators.api.ScreenCoordinatorBackStackView
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreenKey

interface MenuScreenCoordinator : ScreenCoordinatorBackStackView<MenuScreenKey> {
    val menuView: ViewGroup

    fun navigateCloseMenu()
}
