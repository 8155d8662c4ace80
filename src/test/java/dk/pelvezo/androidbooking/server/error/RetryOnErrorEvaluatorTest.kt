/*
 * Runs RetryOnErrorEvaluator.executeAppResultWithRetries with blocks that count their calls and
 * return network errors, server message errors or success, and a 1 ms delay keeps the waits
 * between tries short. The counts show that maxRetries bounds the total number of calls, first
 * call included, not the retries after it.
 */
package dk.pelvezo.androidbooking.server.error

import dk.pelvezo.androidbooking.managers.model.AppErrorInvocationException
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.model.ErrorType
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Server calls are tried again on network errors, up to the evaluator's limit, and never on server messages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RetryOnErrorEvaluatorTest {

    /**
     * A network error result, the kind that the evaluator repeats.
     */
    private fun networkError(): AppResult<String> =
        AppResult.Error(ErrorType.Network, AppErrorInvocationException(ErrorType.Network, RuntimeException()))

    @Test
    fun networkErrorsAreRetriedUntilSuccess() = runBlocking {
        var calls = 0
        // Calls 1 and 2 fail and call 3 succeeds, which fits within the limit of 3.
        val result = RetryOnErrorEvaluator(maxRetries = 3, delayOnErrorMs = 1).executeAppResultWithRetries {
            calls++
            if (calls < 3) networkError() else AppResult.Success("ok")
        }
        assertEquals(AppResult.Success("ok"), result)
        assertEquals(3, calls)
    }

    @Test
    fun retriesStopAtTheLimit() = runBlocking {
        var calls = 0
        val result = RetryOnErrorEvaluator(maxRetries = 2, delayOnErrorMs = 1).executeAppResultWithRetries {
            calls++
            networkError()
        }
        assertTrue(result is AppResult.Error)
        // With maxRetries = 2 the block runs twice in all and the result stays an error.
        assertEquals(2, calls)
    }

    @Test
    fun serverMessagesAreNotRetried() = runBlocking {
        var calls = 0
        val type = ErrorType.Message(400, "ERROR_CODE_INVALID_CODE", null, null, null, "https://profile.example/x".toHttpUrl())
        RetryOnErrorEvaluator(maxRetries = 5, delayOnErrorMs = 1).executeAppResultWithRetries<String> {
            calls++
            AppResult.Error(type, AppErrorInvocationException(type, RuntimeException()))
        }
        // A message error ends the loop after the first call, even with a limit of 5.
        assertEquals(1, calls)
    }

    @Test
    fun overlappingCallsOnOneEvaluatorEachKeepTheirOwnLimit() = runBlocking {
        val evaluator = RetryOnErrorEvaluator(maxRetries = 3, delayOnErrorMs = 1)
        val calls = IntArray(2)
        (0..1).map { i -> async { evaluator.executeAppResultWithRetries { calls[i]++; networkError() } } }.awaitAll()
        // Both concurrent calls reach 3, so the count of tries is kept for each call and not
        // shared on the evaluator.
        assertEquals(listOf(3, 3), calls.toList())
    }
}
