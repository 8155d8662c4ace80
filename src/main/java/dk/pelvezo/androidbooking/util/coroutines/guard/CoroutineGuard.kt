/*
 * Runs blocks through the injected executor and remembers the last launched job, so cancel and
 * isActive act on it. For CancelLast, each launch cancels the previous job before starting the new
 * one. For SingleAction, a still-active job is handed back instead of launching again, and once
 * onDestroy has run an empty job is returned.
 */
package dk.pelvezo.androidbooking.util.coroutines.guard

import dk.pelvezo.androidbooking.util.coroutines.createEmptyJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

open class CoroutineGuard(
    private val type: GuardType,
    private val coroutineScope: CoroutineScope,
    private val executor: (suspend CoroutineScope.() -> Unit) -> Job
) : CoroutineGuardIf {
    private var destroyed = false

    final override var job: Job? = null
        private set

    override fun launchInScope(block: suspend CoroutineScope.() -> Unit): Job {
        // Wraps the block so it runs with the constructor's coroutineScope as receiver, whatever
        // scope the executor launches in.
        return launch { coroutineScope.block() }
    }

    override fun launch(block: suspend () -> Unit): Job {
        return when(type) {
            GuardType.CancelLast -> {
                job?.cancel()
                executor { block() }
            }
            GuardType.SingleAction -> {
                guarded(block) { executor { it() } }
            }
        }.also {
            // Stored even when guarded returned the existing job, so job always points at the most
            // recent result.
            job = it
        }
    }

    // Hands back the still active job instead of launching another one
    private fun guarded(block: suspend () -> Unit, launchAction: (suspend () -> Unit) -> Job): Job {
        return job?.let {
            if (it.isActive) {
                // A non-local return: the running job comes back as is and job stays unchanged in
                // effect.
                return it
            }

            if (destroyed) {
                createEmptyJob()
            } else {
                launchAction(block)
            }
        } ?: if (destroyed) {
            createEmptyJob()
        } else {
            launchAction(block)
        }
    }

    override fun cancel() {
        job?.cancel()
    }

    override fun isActive(): Boolean {
        return job?.isActive?:false
    }

    override fun onDestroy() {
        job?.cancel()
        // Set after cancelling, so later SingleAction launches yield empty jobs.
        destroyed = true
    }
}
