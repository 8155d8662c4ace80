package dk.pelvezo.androidbooking.util.coroutines.guard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A CoroutineGuard whose jobs are not tied to an activity lifecycle; they run until done or
 * cancelled.
 */
class CoroutineGuardWithoutLifecycle(
    type: GuardType,
    coroutineScope: CoroutineScope,
    executor: (suspend CoroutineScope.() -> Unit) -> Job
) : CoroutineGuard(type, coroutineScope, executor) {

    /**
     * A SingleAction guard on its own main-thread scope. The reasons only name what the guard
     * prevents; they are not thrown.
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") reasons: List<Exception>,
        scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    ) : this(GuardType.SingleAction, scope, { scope.launch(block = it) })

    fun launchGuardedWithoutLifecycle(block: suspend () -> Unit): Job = launch(block)

    fun launchGuardedWithoutLifecycleInScope(block: suspend CoroutineScope.() -> Unit): Job = launchInScope(block)
}
