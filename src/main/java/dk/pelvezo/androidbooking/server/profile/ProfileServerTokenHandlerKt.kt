/*
 * Runs a server call, and if it fails with an expired JWT, forces a token refresh and retries the
 * call once.
 */
@file:JvmName("ProfileServerTokenHandlerKt")

package dk.pelvezo.androidbooking.server.profile

import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.server.ErrorConfiguration

suspend fun <T> ProfileServerTokenHandler.executeWithAutoRefreshAccessToken(action: suspend () -> AppResult<T>): AppResult<T> {
    val initial = action()
    if (!(initial is AppResult.Error && initial.errorType.isErrorConfiguration(ErrorConfiguration.EXPIRED_JWT))) {
        return initial // No Expired issue
    }
    // The retried call's result is returned as is; a failed refresh yields the refresh's error
    // instead.
    return when (val refreshed = onAccessTokenExpiredForceRefreshAccessToken()) {
        is AppResult.Success -> action()
        is AppResult.Error -> AppResult.Error(refreshed.errorType, refreshed.cause) // Expired token, but unable to refresh
    }
}
