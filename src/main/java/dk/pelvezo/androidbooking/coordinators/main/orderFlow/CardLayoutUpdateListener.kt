/*
 * A persistent card layout listener that updates the map's Google logo padding after each layout,
 * unless the extension panel is open.
 */
package dk.pelvezo.androidbooking.coordinators.main.orderFlow

import android.view.View

import dk.pelvezo.androidbooking.coordinators.main.MainScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.main.main.MainCoordinator
import dk.pelvezo.androidbooking.gui.viewmodel.main.extension.MainExtensionComponentTopViewModel

internal class CardLayoutUpdateListener(
        private val extensionTopViewModel: MainExtensionComponentTopViewModel?,
        private val mainCoordinator: MainCoordinator,
        private val coordinator: MainScreenCoordinator,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // A null view model means no extension can cover the logo, so every layout updates the
        // padding.
        if (extensionTopViewModel == null || extensionTopViewModel.isClosed()) {
            mainCoordinator.updateMapGoogleLogoPadding(coordinator)
        }
    }
}
