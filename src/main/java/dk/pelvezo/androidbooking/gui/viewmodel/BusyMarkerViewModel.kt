/*
 * Defines a busy-indicator contract for view models, plus suspend helpers that show the marker
 * around an action and hide it on every exit, including exceptions and cancellation.
 */
package dk.pelvezo.androidbooking.gui.viewmodel

import androidx.databinding.ObservableBoolean
import dk.pelvezo.androidbooking.util.rxjava.SingleActionGuard

interface BusyMarkerViewModel {

    fun showBusyMarker()

    fun hideBusyMarker()

    fun isBusyProperty(): Boolean

    fun isBusy(): ObservableBoolean
}

suspend fun <T> BusyMarkerViewModel.withBusyMarker(action: suspend () -> T): T {
	try {
		showBusyMarker()
		return action()
	}
	finally {
		hideBusyMarker()
	}
}

suspend fun BusyMarkerViewModel.withBusyMarkerAndGuard(guard: SingleActionGuard, action: suspend () -> Unit) {
	try {
		showBusyMarker()
		action()
	}
	finally {
		hideBusyMarker()
		// The guard is released after hiding, whether the action succeeded or failed.
		guard.release()
	}
}
