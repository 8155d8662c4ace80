/*
 * Tests the executeWithAutoRefreshAccessToken extension on ProfileServerTokenHandler, using a stub
 * handler whose forced refresh returns a fixed result and counts its calls. Each test's block also
 * counts its runs, so the two counts show when the refresh happens and whether the block runs
 * again.
 */
package dk.pelvezo.androidbooking.server.profile

import dk.pelvezo.androidbooking.managers.model.AppErrorInvocationException
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.model.ErrorType
import dk.pelvezo.androidbooking.server.ErrorConfiguration
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A signed-in call whose access token the server rejects as expired gets a new token and runs once more. */
class ExecuteWithAutoRefreshAccessTokenTest {

    /**
     * The code decides the path, and in these tests only EXPIRED_JWT's code leads to a refresh.
     */
    private fun error(code: String): AppResult<String> {
        val type = ErrorType.Message(400, code, null, null, null, "https://profile.example/x".toHttpUrl())
        return AppResult.Error(type, AppErrorInvocationException(type, RuntimeException(code)))
    }

    /**
     * Always reports logged in and hands out a fixed token, while refreshes counts the calls to
     * the forced refresh.
     */
    private class Handler(val refresh: AppResult<String>) : ProfileServerTokenHandler {
        var refreshes = 0
        override val isLoggedIn = true
        override suspend fun onAccessTokenExpiredForceRefreshAccessToken(): AppResult<String> {
            refreshes++
            return refresh
        }
        override suspend fun accessTokenWithRefresh(): AppResult<String> = AppResult.Success("token")
    }

    @Test
    fun expiredTokenIsRefreshedAndTheCallRepeatedOnce() = runBlocking {
        val handler = Handler(AppResult.Success("new"))
        var calls = 0
        // The first run fails with EXPIRED_JWT, the refresh succeeds with "new", and the second
        // run returns ok, which makes two runs and one refresh.
        val result = handler.executeWithAutoRefreshAccessToken {
            calls++
            if (calls == 1) error(ErrorConfiguration.EXPIRED_JWT.errorCode) else AppResult.Success("ok")
        }
        assertEquals(AppResult.Success("ok"), result)
        assertEquals(2, calls)
        assertEquals(1, handler.refreshes)
    }

    @Test
    fun otherErrorsAreNotRetried() = runBlocking {
        val handler = Handler(AppResult.Success("new"))
        var calls = 0
        val result = handler.executeWithAutoRefreshAccessToken {
            calls++
            error("ERROR_CODE_INVALID_CODE")
        }
        assertTrue(result is AppResult.Error)
        assertEquals(1, calls)
        // An unrelated code neither refreshes nor repeats the block.
        assertEquals(0, handler.refreshes)
    }

    @Test
    fun aFailedRefreshReturnsTheRefreshError() = runBlocking {
        val handler = Handler(error(ErrorConfiguration.UNKNOWN_USER.errorCode))
        var calls = 0
        // The block would fail again, but it runs only once, because the refresh fails with
        // UNKNOWN_USER and that error is returned in place of the expired-token one.
        val result = handler.executeWithAutoRefreshAccessToken {
            calls++
            error(ErrorConfiguration.EXPIRED_JWT.errorCode)
        }
        assertEquals(1, calls)
        val type = (result as AppResult.Error).errorType as ErrorType.Message
        assertEquals(ErrorConfiguration.UNKNOWN_USER.errorCode, type.errorCode)
    }
}
