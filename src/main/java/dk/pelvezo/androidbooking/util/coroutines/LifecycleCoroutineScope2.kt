package dk.pelvezo.androidbooking.util.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Scope of one activity lifecycle: cancelled when the lifecycle is destroyed. The launchWhen*
 * blocks are suspended while the lifecycle is below the given state.
 */
class LifecycleCoroutineScope2(val lifecycle: Lifecycle) : CoroutineScope {
    private val scope = lifecycle.coroutineScope

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    @Suppress("DEPRECATION")
    fun launchWhenResumed(block: suspend CoroutineScope.() -> Unit): Job = scope.launchWhenResumed(block)

    @Suppress("DEPRECATION")
    fun launchWhenStarted(block: suspend CoroutineScope.() -> Unit): Job = scope.launchWhenStarted(block)
}
