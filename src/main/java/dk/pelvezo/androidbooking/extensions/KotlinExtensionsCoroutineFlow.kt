package dk.pelvezo.androidbooking.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.whenStateAtLeast
import dk.pelvezo.time.timer.Timer
import java.util.concurrent.Future
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

////  CoroutineScope extensions

/**
 * Runs [block] in a coroutine when the [Lifecycle] is at least in [minState].
 */
fun <T> Lifecycle.launchWhenStateAtLeast(minState: Lifecycle.State, block: suspend CoroutineScope.() -> T) = coroutineScope.launch { whenStateAtLeast(minState, block) }


/**
 * UNDISPATCHED runs block in the calling thread until its first suspension point.
 */
fun CoroutineScope.launchImmediatelyInCurrentThread(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = launch(context, CoroutineStart.UNDISPATCHED, block)

/**
 * Wait to get a result from a Future
 */
suspend fun <T> Future<T>.await(): T {
    // Polls every 1 ms and never returns if the future never completes. get() rethrows a failure
    // as ExecutionException.
    while (!isDone) delay(1)
    return get()
}

// Returns null if the Future is not done within timeoutMs
suspend fun <T> Future<T>.await(timeoutMs: Long = 60_000): T? {
    // On timeout the future itself is left running, because only the wait ends.
    val execTimer: Timer = Timer(timeoutMs).startTimer()
    while (!isDone) {
        if (execTimer.isTimePassed()) return null
        delay(timeMillis = 1)
    }
    return get()
}
