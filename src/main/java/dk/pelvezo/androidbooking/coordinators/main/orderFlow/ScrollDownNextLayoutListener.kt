/*
 * Updates the Google logo padding exactly once, on the first card layout after the extension
 * closes.
 */
package dk.pelvezo.androidbooking.coordinators.main.orderFlow

import android.view.View

import dk.pelvezo.androidbooking.coordinators.main.MainScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.main.main.MainCoordinator

internal class ScrollDownNextLayoutListener(
        private val mainCoordinator: MainCoordinator,
        private val coordinator: MainScreenCoordinator,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Self-removal makes this one-shot; each close adds a fresh instance.
        view.removeOnLayoutChangeListener(this)
        mainCoordinator.updateMapGoogleLogoPadding(coordinator)
    }
}
