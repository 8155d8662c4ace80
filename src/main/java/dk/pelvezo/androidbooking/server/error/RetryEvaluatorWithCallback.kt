package dk.pelvezo.androidbooking.server.error

import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.util.coroutines.completeCallback.CoroutineOnCompleteCallback
import dk.pelvezo.androidbooking.util.coroutines.completeCallback.OnCompleteCallbackForCoroutine

/**
 * Help evaluating and retrying a server call.
 *
 * The [onError] has a [OnCompleteCallbackForCoroutine] that must be called for retrying the server call.
 */
suspend fun <T> retryEvaluatorWithRetryCallback(
    action: suspend () -> AppResult<T>,
    onError: (errorData: OnCompleteCallbackForCoroutine, AppResult.Error<T>) -> Unit
): T {

    // Each attempt, including each recursive retry, gets its own callback.
    val retryCallback = CoroutineOnCompleteCallback()

    val actionResultFirstTime = action()
    return when (actionResultFirstTime) {
        is AppResult.Success -> {
            actionResultFirstTime.value
        }
        is AppResult.Error -> {
            onError.invoke(retryCallback, actionResultFirstTime)
            // Suspends until onError's callback is completed. Nothing is retried before then.
            retryCallback.await()
            // There is no retry limit. Calls repeat until action returns Success.
            retryEvaluatorWithRetryCallback(action, onError)
        }
    }
}
