/*
 * Adds a launchOnResumeGuarded entry point to the coroutine guard contract.
 */
package dk.pelvezo.androidbooking.util.coroutines.guard

import kotlinx.coroutines.Job

interface JobGuardIf: CoroutineGuardIf {
    fun launchOnResumeGuarded(block: suspend () -> Unit): Job
}
