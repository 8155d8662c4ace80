/*
 * Updates the Google logo padding exactly once, on the first layout after a product change.
 */
package dk.pelvezo.androidbooking.coordinators.main.orderFlow

import android.view.View

import dk.pelvezo.androidbooking.coordinators.main.MainScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.main.main.MainCoordinator

internal class ProductChangeNextLayoutListener(
        private val mainCoordinator: MainCoordinator,
        private val coordinator: MainScreenCoordinator,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removing itself first keeps later layouts from repeating the update.
        view.removeOnLayoutChangeListener(this)
        mainCoordinator.updateMapGoogleLogoPadding(coordinator)
    }
}
