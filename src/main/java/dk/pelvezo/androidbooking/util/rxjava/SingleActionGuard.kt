package dk.pelvezo.androidbooking.util.rxjava

import dk.pelvezo.androidbooking.util.AssertThread

/**
 * All access is asserted to the UI thread, so a plain Boolean needs no synchronization.
 */
class SingleActionGuard {

    var isRunning = false
        private set

    // Guarden frigives ikke automatisk - kræver et eksplicit kald til release()
    fun executeGuardedRunWithoutAutoRelease(action: () -> Unit) {
        AssertThread.ui()
        // A call made while the guard is running is dropped, not queued.
        if (isRunning) return
        isRunning = true
        action.invoke()
    }

    // Guarden frigives når action er afviklet
    fun executeGuardedRunWithRelease(action: () -> Unit) {
        AssertThread.ui()
        if (isRunning) return
        isRunning = true
        try {
            action.invoke()
        } finally {
            // Releasing in finally keeps an exception from leaving the guard locked.
            release()
        }
    }

    fun release() {
        AssertThread.ui()
        isRunning = false
    }
}
