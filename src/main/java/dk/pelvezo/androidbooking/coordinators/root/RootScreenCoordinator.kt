/*
 * Contract for root back stack coordinators: each exposes its inflated root view and can route to
 * terms or main.
 */
package dk.pelvezo.androidbooking.coordinators.root

import android.view.ViewGroup
import dk.pelvezo.androidbooking.coordinators.api.ScreenCoordinatorBackStackView
import dk.pelvezo.androidbooking.gui.viewmodel.main.RootScreenKey

interface RootScreenCoordinator : ScreenCoordinatorBackStackView<RootScreenKey> {
    fun showTermsOrGotoMain()

    val screenRootView: ViewGroup
}
