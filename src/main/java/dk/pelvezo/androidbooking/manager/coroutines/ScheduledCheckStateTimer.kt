/*
 * Runs a subclass's check again and again in a coroutine tied to a lifecycle scope, waiting
 * checkStateDelay() between runs. start stores the scope weakly and launches only when no job is
 * active or an immediate run is asked for. restart cancels any job and launches a fresh loop. stop
 * cancels the job and forgets the scope. Returning true from autoStopSchedulerAfterCheckState ends
 * the loop after a check.
 */
package dk.pelvezo.androidbooking.manager.coroutines

import dk.pelvezo.androidbooking.util.coroutines.LifecycleCoroutineScope2

import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

abstract class ScheduledCheckStateTimer {

    private var scheduledCheckState: Job? = null
    private var activityLifecycleScopeRef: WeakReference<LifecycleCoroutineScope2>? = null

    /**
     * Re-(re)starts for every call.
     *
     * NOTE: it is suggested to call `.start()` instead.
     */
    fun restart(lifecycleScope: LifecycleCoroutineScope2? = activityLifecycleScopeRef?.get(), runImmediately: Boolean = false) {
        scheduledCheckState?.cancel()
        // With no scope passed and the weak reference cleared, the job becomes null and nothing is
        // scheduled.
        scheduledCheckState = lifecycleScope?.launchWhenStarted {
            if (runImmediately) {
                executeCheckState()
                // Throwing CancellationException ends the coroutine as a normal cancellation
                // rather than a failure.
                if (autoStopSchedulerAfterCheckState()) throw CancellationException("Stopping scheduler")
            }
            while (true) {
                delay(checkStateDelay())
                executeCheckState()
                if (autoStopSchedulerAfterCheckState()) throw CancellationException("Stopping scheduler")
            }
        }
    }

    /**
     * Only (re)starts if not already active, or if `runImmediately` is set.
     */
    fun start(activityLifecycleScope: LifecycleCoroutineScope2, runImmediately: Boolean) {
        // The weak reference lets the scope be collected, and restart's default argument reads it.
        activityLifecycleScopeRef = WeakReference(activityLifecycleScope)
        if (scheduledCheckState?.isActive != true || runImmediately) {
            restart(activityLifecycleScope, runImmediately)
        }
    }

    fun stop() {
        scheduledCheckState?.cancel()
        activityLifecycleScopeRef = null
    }

    /**
     * TRUE = stop the scheduler after a check; start it again via `.start()`
     */
    open fun autoStopSchedulerAfterCheckState(): Boolean = false

    abstract fun checkStateDelay(): Long
    abstract suspend fun executeCheckState()
}
