/*
 * An activity lifecycle callback that runs the supplied callback synchronously from
 * onActivityStopped, but only for activities implementing WaitForSerializerInOnStop. The stop
 * callback does not return until the callback finishes.
 */
package dk.pelvezo.androidbooking.storage.storageLayer

import android.app.Activity
import android.util.Log
import dk.pelvezo.androidbooking.activity.WaitForSerializerInOnStop
import dk.pelvezo.androidbooking.application.ActivityLifecycleAdapter
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.DEBUG

/**
 * Blocks in onActivityStopped until all storages are saved,
 * for activities marked with [WaitForSerializerInOnStop].
 */
@Suppress("CanBeParameter")
internal class StorageApplicationLifecycleListener (
    private val onStopWaitForSave: () -> Unit
): ActivityLifecycleAdapter() {
    override fun onActivityStopped(activity: Activity) {
        // Any other activity is stopped without waiting.
        if (activity is WaitForSerializerInOnStop) {
            if (DEBUG.ENABLED) Log.d(TAG, "onActivityStopped: Storage save all - started (blocking wait for storages)")
            onStopWaitForSave.invoke()
            if (DEBUG.ENABLED) Log.d(TAG, "onActivityStopped: Storage save all - finished")
        }
    }
}
