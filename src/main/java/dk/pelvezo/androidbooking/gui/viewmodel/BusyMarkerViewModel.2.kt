package dk.pelvezo.androidbooking.gui.viewmodel

import dk.pelvezo.androidbooking.util.rxjava.SingleActionGuard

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
		// Released after hiding the marker, even when the action throws or is cancelled.
		guard.release()
	}
}
