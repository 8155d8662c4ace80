/*
 * The contract shared by coroutine guards: launch work, expose the latest job, cancel or query it,
 * and tear down through AutoDestroyable.
 */
package dk.pelvezo.androidbooking.util.coroutines.guard

import dk.pelvezo.androidbooking.coordinators.api.AutoDestroyable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

interface CoroutineGuardIf: AutoDestroyable {
    val job: Job?

    fun launchInScope(block: suspend CoroutineScope.() -> Unit): Job

    fun launch(block: suspend () -> Unit): Job

    fun cancel()
    fun isActive(): Boolean
}
