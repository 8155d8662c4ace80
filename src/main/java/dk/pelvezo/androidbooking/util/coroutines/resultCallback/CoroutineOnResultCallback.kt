package dk.pelvezo.androidbooking.util.coroutines.resultCallback

import dk.pelvezo.androidbooking.coordinators.api.AutoDestroyManager
import dk.pelvezo.androidbooking.coordinators.api.DefaultAutoDestroyManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Implementation of onResultCallback with awaiting (async-callback-style)
 */
open class CoroutineOnResultCallback<T> :
    OnResultCallbackForCoroutine<T>,
    AutoDestroyManager by DefaultAutoDestroyManager() {

    /** Indicates whether a result has been sent */
    override var isCompletedWithResult = false

    sealed class Result<out T> {
        class Success<out T>(val value: T) : Result<T>()
        class Failure<out T>(val throwable: Exception) : Result<T>()
        class Cancelled<T> : Result<T>()
    }

    /**
     * Setup suspendable / awaitable channel to receive result.
     * Channel is buffered with capacity 1, so a result can be sent before anyone awaits it.
     */
    private val channel = Channel<Result<T>>(1)

    // ---------------------------------------------------------------------------------------------
    // Interactions
    // ---------------------------------------------------------------------------------------------

    /**
     * Called automatically from onDestroy() when no result has been sent.
     * A pending or later await() then throws a CancellationException.
     */
    override fun cancel() {
        send(Result.Cancelled())
    }

    override fun sendError(throwable: Exception) {
        send(Result.Failure(throwable))
    }

    override fun sendResult(value: T) {
        // Set before the send is launched, so an onDestroy() right after this does not also queue
        // a Cancelled.
        isCompletedWithResult = true
        send(Result.Success(value))
    }

    private fun send(result: Result<T>) {
        // Each send runs in its own coroutine, so the caller never blocks; while the one-slot
        // buffer is full, a further result waits there until received.
        CoroutineScope(Dispatchers.Main).launch {
            channel.send(result)
        }
    }

    override fun onDestroy() {
        doDestroyAutoDestroyables()
        // After sendError() the flag stays false, so a Cancelled is queued behind the Failure.
        if (!isCompletedWithResult)
            cancel()
    }

    // ---------------------------------------------------------------------------------------------
    // Awaiting
    // ---------------------------------------------------------------------------------------------

    /**
     * Throws exception on invalid callback result. Hence use try-catch to handle invalid callback result
     */
    override suspend fun await(): T {
        // receive() takes the result out, so each result reaches only one awaiter.
        val result = channel.receive()
        return when (result) {
            is Result.Success -> result.value
            is Result.Failure -> throw result.throwable
            is Result.Cancelled -> throw CancellationException("Cancelled onResultCallback")
        }
    }

    override fun onEachSuccess(action: (T) -> Unit) {

        // The loop will be broken when the parent job is cancelled when onDestroy() is being called.
        // The CoroutineScope job should therefore not be wrapped in an .invokeOnCompletion { ... }
        val job = Job().autoCleanupOnDestroy()
        // Runs until a Failure or Cancelled makes await() throw, or the job ends on destroy.
        CoroutineScope(Dispatchers.Main + job).launch {
            while (true) {
                val value = try {
                    await()
                } catch (e: Exception) {
                    return@launch
                }
                action(value)
            }
        }
    }
}
