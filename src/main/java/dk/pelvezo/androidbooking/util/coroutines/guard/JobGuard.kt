package dk.pelvezo.androidbooking.util.coroutines.guard

import dk.pelvezo.androidbooking.util.coroutines.LifecycleCoroutineScope2
import kotlinx.coroutines.Job

/**
 * A guard whose jobs run only while the activity is resumed (paused otherwise) and end with it.
 */
class JobGuard(
    guardType: GuardType,
    coroutineScope: LifecycleCoroutineScope2
) : CoroutineGuard(guardType, coroutineScope, { coroutineScope.launchWhenResumed(it) }), JobGuardIf {

    override fun launchOnResumeGuarded(block: suspend () -> Unit): Job = launch(block)
}
