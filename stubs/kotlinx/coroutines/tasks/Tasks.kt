// Stand-in for kotlinx-coroutines-play-services (kotlinx.coroutines.tasks): awaits a Play services Task.
package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Suspends until the task completes: returns its result, throws its failure, or throws
 * CancellationException when the task was cancelled.
 */
suspend fun <T> Task<T>.await(): T = suspendCancellableCoroutine { continuation ->
    addOnCompleteListener { task ->
        val e = task.exception
        when {
            task.isCanceled -> continuation.cancel(CancellationException("Task ${task} was cancelled normally."))
            e != null -> continuation.resumeWithException(e)
            else -> continuation.resume(task.result)
        }
    }
}
