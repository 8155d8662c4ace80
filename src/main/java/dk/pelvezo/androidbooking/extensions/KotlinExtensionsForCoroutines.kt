/*
 * Launches a coroutine whose failures pass through a StackTraceFixer created at launch time.
 */
package dk.pelvezo.androidbooking.extensions

import dk.pelvezo.androidbooking.util.task.StackTraceFixer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun CoroutineScope.launchWithStacktraceFixer(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // Created in the caller before launch, not inside the coroutine.
    val stacktraceFixer = StackTraceFixer()

    return launch(context, start) {
        try {
            block()
        } catch (anyException: Throwable) {
            // Every Throwable, cancellation included, is rethrown after appendToException.
            throw stacktraceFixer.appendToException(anyException)
        }
    }
}
