// Stand-in for Google Play services' Task (com.google.android.gms.tasks): a result that arrives
// later. Results and listener calls are delivered on the main thread.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

fun interface OnCanceledListener {
    fun onCanceled()
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

/**
 * One pending result. The stand-ins complete it with [setResult], [setException] or [cancel];
 * listeners added before or after completion are called once, on the main thread.
 */
class Task<T> internal constructor() {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<(Task<T>) -> Unit>()
    private var value: T? = null

    @Volatile var isComplete: Boolean = false
        private set
    @Volatile var isCanceled: Boolean = false
        private set
    @Volatile var exception: Exception? = null
        private set

    val isSuccessful: Boolean get() = isComplete && !isCanceled && exception == null

    /** The result of a successful task; throws the failure otherwise, as a RuntimeException. */
    val result: T
        get() {
            check(isComplete) { "Task is not yet complete" }
            if (isCanceled) throw java.util.concurrent.CancellationException("Task was cancelled")
            exception?.let { throw RuntimeException(it) }
            @Suppress("UNCHECKED_CAST")
            return value as T
        }

    fun addOnSuccessListener(listener: OnSuccessListener<T>): Task<T> = addListener { if (it.isSuccessful) listener.onSuccess(it.result) }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> = addListener { task -> task.exception?.let { listener.onFailure(it) } }

    fun addOnCanceledListener(listener: OnCanceledListener): Task<T> = addListener { if (it.isCanceled) listener.onCanceled() }

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> = addListener { listener.onComplete(it) }

    private fun addListener(listener: (Task<T>) -> Unit): Task<T> {
        val runNow = synchronized(this) {
            if (!isComplete) listeners.add(listener)
            isComplete
        }
        if (runNow) mainHandler.post { listener(this) }
        return this
    }

    internal fun setResult(result: T) = complete { value = result }

    internal fun setException(e: Exception) = complete { exception = e }

    internal fun cancel() = complete { isCanceled = true }

    private fun complete(setState: () -> Unit) {
        val toCall = synchronized(this) {
            check(!isComplete) { "Task is already complete" }
            setState()
            isComplete = true
            listeners.toList().also { listeners.clear() }
        }
        mainHandler.post { toCall.forEach { it(this) } }
    }

    internal companion object {
        /** A task completed on the main thread with what [block] returns or throws. */
        fun <T> onMain(block: () -> T): Task<T> {
            val task = Task<T>()
            Handler(Looper.getMainLooper()).post {
                try {
                    task.setResult(block())
                } catch (e: Exception) {
                    task.setException(e)
                }
            }
            return task
        }
    }
}
