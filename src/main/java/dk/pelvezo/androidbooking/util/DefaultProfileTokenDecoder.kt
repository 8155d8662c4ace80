/*
 * Decodes a profile token's claims and decides from them whether the token should be refreshed.
 * decodeTokenClaims Base64-decodes the token's second dot-separated segment and parses it as JSON
 * into TokenClaims, logging a warning and returning null on any failure. isTokenRefreshRequired
 * relies on that null to demand a refresh, and otherwise compares the remaining lifetime against a
 * threshold chosen per token type, combined with debug switches that can force or suppress the
 * refresh.
 */
package dk.pelvezo.androidbooking.util

import android.util.Log

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.AppRootComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.configuration.DebugConfig
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.server.profile.apimodel.token.TokenClaims
import dk.pelvezo.androidbooking.server.profile.apimodel.token.TokenType

import java.nio.charset.StandardCharsets

import kotlinx.serialization.json.Json

class DefaultProfileTokenDecoder(
    app: AppRootComponent,
    private val appLog: AppLog = app.appLog,
    private val kson: Json = app.ksonServer,
    private val debug: DebugConfig = app.debugConfig,
) : ProfileTokenDecoder {
    override fun decodeTokenClaims(token: String): TokenClaims? {
        try {
            // A token without a dot has no index 1, so the lookup throws and the catch below turns
            // it into null; malformed Base64 or JSON ends the same way.
            val tokenContent = token.split(".")[1]
            val tokenAsJsonString = String(android.util.Base64.decode(tokenContent, android.util.Base64.URL_SAFE), StandardCharsets.UTF_8)
            return kson.decodeFromString<TokenClaims>(tokenAsJsonString)
        } catch (ex: Exception) {
            appLog.warn(LogTag.Profile, AppLogReportException("Failed to decode WebOtt token", ex)) {
                toast()
                logCrashlytics()
            }
        }
        return null
    }

    override fun isTokenRefreshRequired(token: String): Boolean {
        // A token that cannot be decoded always needs a refresh, and the debug disable flag below
        // does not change that.
        val cs = decodeTokenClaims(token) ?: return true
        val timeToLiveMillis = cs.expTimeMillis - System.currentTimeMillis()
        if (DEBUG.LOG) Log.d(TAG, "${cs.tokenType} Token time to live: ${timeToLiveMillis/1000} s - token=$cs")
        // An ACCESS token counts as due only once it has expired, meaning a negative lifetime; for
        // example, 5000 ms left gives false and -1000 ms gives true. A REFRESH token counts as due
        // whenever its lifetime is below the fixed threshold.
        val refreshBeforeMillis = when (cs.tokenType) {
            TokenType.ACCESS -> 0L
            TokenType.REFRESH -> 31536000000L
        }

        val forceUpdateToken = when (cs.tokenType) {
            TokenType.REFRESH -> debug.publicProfile.forceUpdateRefreshToken
            TokenType.ACCESS -> debug.publicProfile.forceUpdateAccessToken
        }

        // disablePreemptiveTokenRefresh wins over both the lifetime check and the force flags, so
        // with it set, even an expired but decodable token returns false.
        return (timeToLiveMillis < refreshBeforeMillis ||
                forceUpdateToken) &&
                !debug.publicProfile.disablePreemptiveTokenRefresh
    }
}
