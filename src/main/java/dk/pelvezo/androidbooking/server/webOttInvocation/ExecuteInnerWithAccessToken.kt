/*
 * Obtains an access token before delegating to executeInner, so the request runs only when the
 * token step succeeds or there is no token handler. The token comes from tokenHandler's refresh
 * and falls back to commonAccessToken on error. It is stored in the receiver's accessToken
 * property before executeInner is called.
 */
package dk.pelvezo.androidbooking.server.webOttInvocation

import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagProfile
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.model.ErrorType
import dk.pelvezo.androidbooking.managers.model.Option
import kotlinx.serialization.KSerializer

internal suspend fun <T> WebOttInvocation.executeInnerWithAccessToken(expectedSerializer: KSerializer<T>?): AppResult<Option<T>> {
    // With a null tokenHandler the chain ends in Success(None), so the call proceeds without a
    // token. An Error only remains when the refresh fails and commonAccessToken is null.
    val accessTokenResult: AppResult<Option<String>> = tokenHandler
        ?.accessTokenWithRefresh()
        ?.let { tokenResult ->
            // Fall back to the common access token when refreshing fails
            when (tokenResult) {
                is AppResult.Success -> tokenResult
                is AppResult.Error -> commonAccessToken?.let { AppResult.Success(it) } ?: tokenResult
            }
        }
        ?.let { tokenResult ->
            when (tokenResult) {
                is AppResult.Success -> {
                    // Written before executeInner runs; on the error path the previous accessToken
                    // value is left untouched.
                    accessToken = tokenResult.value
                    AppResult.Success(Option.Some(tokenResult.value))
                }
                is AppResult.Error -> AppResult.Error(tokenResult.errorType, tokenResult.cause)
            }
        }
        ?.also { result ->
            if (result is AppResult.Error) {
                // The failure is only logged at info level; the Error is still returned and stops
                // the request below.
                appLog.info(LogSubTagProfile.Token,
                            AppLogReportException("Failed to get accessToken for with error ${result.errorType} for $httpUrl, error: ${result.errorType}"))
            }
        }
        ?: AppResult.Success(Option.None())
    // Either Some or None leads to executeInner; an Error is rebuilt with the same type and cause
    // so it fits AppResult<Option<T>>.
    return when (accessTokenResult) {
        is AppResult.Success -> { executeInner(expectedSerializer) }
        is AppResult.Error -> AppResult.Error(accessTokenResult.errorType, accessTokenResult.cause)
    }
}
