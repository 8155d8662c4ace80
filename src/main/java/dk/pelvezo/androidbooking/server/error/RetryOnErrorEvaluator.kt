package dk.pelvezo.androidbooking.server.error

import android.util.Log

import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.application.injection.appLog
import dk.pelvezo.androidbooking.configuration.BookingConstants
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.managers.model.AppErrorInvocationException
import dk.pelvezo.androidbooking.managers.model.AppException
import dk.pelvezo.androidbooking.managers.model.AppInternalRetryException
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.model.ErrorType
import dk.pelvezo.androidbooking.managers.model.getOrThrow
import dk.pelvezo.time.timer.Timer

import java.util.concurrent.CancellationException

import kotlin.time.Duration

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Example usage:
 *
 *     private suspend fun yourMethod(params): AppResult<T> {
 *          val myRetryEvaluator = RetryOnErrorEvaluator(3)
 *
 *          return myRetryEvaluator.executeAppResultWithRetries {
 *              yourMethod(params)
 *          }
 *     }
 *
 * @param delayOnErrorMs 1 second by default
 * @param maxDelayScaleFactor 10 by default. Must be positive. Max time spent waiting will be `delayOnErrorMs * scaleFactor`.
 * @param duration Max retry window. Unlimited by default.
 * @param retryPredicate false by default. Evaluates if an arbitrary exception should be retried.
 */
class RetryOnErrorEvaluator(
    private val maxRetries: Int = -1, // -1 means always retry
    private val delayOnErrorMs: Long = BookingConstants.Network.retryOnErrorDelay,
    private val scaleDelayByAttempt: Boolean = false,
    private val maxDelayScaleFactor: Int = 10,
    duration: Duration? = null, // infinite by default
    private val retryPredicate: (Throwable) -> Boolean = { _ -> false }
) {
    companion object {
        val doLog = DEBUG.LOG
    }

    init {
        check(maxDelayScaleFactor > 0)
    }

    // With no duration the limit is Long.MAX_VALUE ms, so in practice there is no time limit.
    private val durationMs = duration?.inWholeMilliseconds ?: Long.MAX_VALUE

    // The caller bumps the counter before the compare, so it counts total attempts, not retries.
    // maxRetries = 3 allows three calls (two retries), 0 or 1 allows no retry, and -1 never stops
    // on count.
    private fun isRetryAllowed(retries: Int): Boolean {
        return retries < maxRetries || maxRetries == -1
    }

    private fun isMaxRetryDurationWithinLimit(timer: Timer): Boolean = timer.isTimePassed().not()

    private fun isNetworkServiceError(e:Throwable): Boolean =
        e is AppErrorInvocationException &&
                (e.errorType is ErrorType.NetworkTimeout || e.errorType is ErrorType.Network || e.errorType is ErrorType.ServiceNotFound)

    private fun shouldRetryOnNetworkError(throwable: Throwable) =
        throwable is AppInternalRetryException || isNetworkServiceError(throwable)

    @Throws(Exception::class)
    suspend fun <T> executeWithRetries(coroutineAction: suspend () -> T): T {
        val resultWithRetry: suspend (Int) -> AppResult<T> = {
            try {
                AppResult.Success(coroutineAction())
            } catch (e: AppErrorInvocationException) {
                // The coroutine action threw an error with a specific ErrorType
                // -> register the error type embedded in the exception
                AppResult.Error(e.errorType, e)
            } catch (e: AppException) {
                // The coroutine action threw a generic AppException
                // -> just pass on the original exception
                AppResult.Error(ErrorType.Network, e)
            } catch (e: CancellationException) {
                // Rethrown so that cancellation ends the loop instead of becoming an Error that
                // could be retried.
                throw e
            } catch (e: Exception) {
                appLog()?.error(LogTag.ErrorService, AppLogReportException("Don't use executeWithRetries for generic exceptions", e))
                // Wrapped as a Network AppErrorInvocationException, so unknown exceptions count as
                // network errors and get retried.
                AppResult.Error(ErrorType.Network, AppErrorInvocationException(ErrorType.Network, e))
            }
        }
        // Turns the final Error back into a thrown exception.
        return executeAppResultWithRetries(resultWithRetry).getOrThrow()
    }

    suspend fun <T> executeAppResultWithRetries(coroutineAction: suspend (retryAttempt: Int) -> AppResult<T>): AppResult<T> {
        return coroutineScope {
            // Reads isActive of this scope, so a cancelled caller gets no further retries.
            executeAppResultWithRetriesInner(isCoroutineActive = { isActive }) { retries ->
                // Passes the current count: 0 on the first call and 1 on the first retry.
                coroutineAction(retries)
            }
        }
    }

    private suspend fun <T> executeAppResultWithRetriesInner(
        isCoroutineActive:() -> Boolean,
        coroutineAction: suspend (retryAttempt: Int) -> AppResult<T>
    ): AppResult<T> {

        // The timer and the counter belong to this call, so overlapping calls on one instance keep their own.
        val timer = Timer(durationMs).startTimer()
        var retries = 0

        var result = coroutineAction(retries)

        while (true) {
            val e:Throwable = when (result) {
                is AppResult.Error -> result.cause
                is AppResult.Success -> return result
            }
            val activeFlag = isCoroutineActive()
            val shouldRetryBecauseNetworkError: Boolean = shouldRetryOnNetworkError(e)
            val shouldRetryBecausePolicy: Boolean = retryPredicate(e)
            if (doLog) Log.d(TAG, "Retry on error: isActive=$activeFlag, shouldRetryOnNetworkError(e)=$shouldRetryBecauseNetworkError, predicate(e)=$shouldRetryBecausePolicy, retries $retries/$maxRetries, timePassed=${timer.elapsedTime}/${timer.duration}")
            val shouldRetry: Boolean =
                when {
                    // Order matters: the count is only bumped once the coroutine is active and the
                    // time window is still open. A non-retryable error also bumps it before
                    // returning.
                    activeFlag.not() -> false
                    // This is checked before the delay, so the last wait and attempt can run past
                    // the window.
                    isMaxRetryDurationWithinLimit(timer).not() -> false
                    isRetryAllowed(++retries).not() -> false
                    shouldRetryBecauseNetworkError || shouldRetryBecausePolicy -> true
                    else -> false
                }

            if (shouldRetry.not()) {
                return result
            }

            // Uses the count after the bump. With 1000 ms and scaling on, the delays are 1000,
            // 2000, 3000 ms and so on, capped at maxDelayScaleFactor × 1000 = 10000 ms.
            val scaleFactor = if (scaleDelayByAttempt) retries.coerceIn(1, maxDelayScaleFactor) else 1
            val delayMs = scaleFactor * delayOnErrorMs

            if (doLog) appLog()?.trace(LogTag.Network, "Will retry after $delayMs ms, error was $e")
            delay(delayMs)
            result = coroutineAction(retries)
        }
    }
}
