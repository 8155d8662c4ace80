/*
 * Queues actions through jobSerializer on the main dispatcher; each job waits for the lifecycle to
 * reach launchState, runs the action with a fresh callback, then suspends until that callback
 * completes.
 */
package dk.pelvezo.androidbooking.util.queue

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import dk.pelvezo.androidbooking.application.injection.ActRootComponent
import dk.pelvezo.androidbooking.util.AssertThread
import dk.pelvezo.androidbooking.util.coroutines.completeCallback.CoroutineOnCompleteCallback
import dk.pelvezo.androidbooking.util.coroutines.completeCallback.OnCompleteCallback
import dk.pelvezo.androidbooking.util.coroutines.synchronization.CoroutineJobSerializer
import kotlinx.coroutines.Dispatchers

// Mere finkornet end CoroutineJobSerializer - indfører onComplete
class SerializingQueue(
    app: ActRootComponent,
    private val launchState: Lifecycle.State = Lifecycle.State.RESUMED,
    private val lifecycle: Lifecycle = app.lifecycle                    // Default lifecycle
) {

    private val jobSerializer = CoroutineJobSerializer(Dispatchers.Main)

    fun post(action: (callback: OnCompleteCallback) ->Unit) {
        AssertThread.ui()
        jobSerializer.executeJobSerialized {
            val callback = CoroutineOnCompleteCallback()
            lifecycle.withStateAtLeast(launchState) {
                action.invoke(callback)
            }
            // The job ends when the action's callback completes, not when the action returns, so
            // asynchronous work started by the action finishes before the job does.
            callback.await()
        }
    }
}
