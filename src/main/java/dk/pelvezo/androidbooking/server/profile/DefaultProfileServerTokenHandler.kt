/*
 * Supplies a usable access token for profile server calls and renews tokens when needed. Each
 * request reads the stored ProfileToken from the arbitrator. It first renews the refresh token
 * when the decoder says it is due, then returns the stored access token or fetches a new one with
 * the refresh token. Every renewed pair is written back to the arbitrator, which holds the state
 * shared between calls. Failures showing an expired refresh token, a wrong user domain or an
 * unknown user become a forced logout with a user-facing message, while other errors pass through
 * unchanged.
 */
package dk.pelvezo.androidbooking.server.profile

import androidx.annotation.AnyThread
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagProfile
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.injection.ServiceLegacyComponent
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.model.errorMessageOrInfo
import dk.pelvezo.androidbooking.managers.model.isErrorConfiguration
import dk.pelvezo.androidbooking.managers.profile.model.ProfileToken
import dk.pelvezo.androidbooking.managers.profile.model.ProfileTokenWithAccessToken
import dk.pelvezo.androidbooking.managers.profile.model.toProfileToken
import dk.pelvezo.androidbooking.server.ErrorConfiguration
import dk.pelvezo.androidbooking.util.ProfileTokenDecoder
import dk.pelvezo.androidbooking.util.coroutines.synchronization.CoroutineSuspendSynchronizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles getting access-tokens, including refreshing token if needed.
 * Ensures that only one job is running at a time.
 */
class DefaultProfileServerTokenHandler(
	private val app: ServiceLegacyComponent,
	private val profileTokenArbitrator: ProfileTokenArbitrator,
	private val profileTokenServer : ProfileTokenServer = app.newProfileTokenServer(),
	private val appLog: AppLog = app.appLog,
	private val appVersionInfo: AppVersionInfo = app.appVersionInfo,
	private val profileTokenDecoder: ProfileTokenDecoder = app.profileTokenDecoder
) : ProfileServerTokenHandler {

	/**
	 * Runs the whole token sequence of accessTokenWithRefresh as one job, tagged for profile-token
	 * logging.
	 */
	private val coroutineSuspendSynchronizer = CoroutineSuspendSynchronizer(app, LogSubTagProfile.Token)

	@get:AnyThread
	override val isLoggedIn: Boolean
		get() {
			val profileToken = profileTokenArbitrator.profileToken
			return profileToken != null  // refresh-token might be expired, but we let the user try automatically (refresh will then fail, logging out)
		}

	@AnyThread
	override suspend fun accessTokenWithRefresh(): AppResult<String> = coroutineSuspendSynchronizer.executeWhenOtherJobsHasFinished {
		// Errors are built again rather than reused because AppResult.Error is typed by its value
		// type; errorType and cause are carried over as they are.
		val profileTokenResult: AppResult<ProfileToken> = when (val profileTokenFromArbitrator = getProfileToken()) {
			is AppResult.Success -> refreshTokenWithRefreshIfNeeded(profileTokenFromArbitrator.value)
			is AppResult.Error -> AppResult.Error(profileTokenFromArbitrator.errorType, profileTokenFromArbitrator.cause)
		}
		when (profileTokenResult) {
			is AppResult.Success -> refreshAccessTokenIfNeeded(profileTokenResult.value)
			is AppResult.Error -> AppResult.Error(profileTokenResult.errorType, profileTokenResult.cause)
		}
	}

	@AnyThread
	override suspend fun onAccessTokenExpiredForceRefreshAccessToken(): AppResult<String> {
		// The arbitrator is notified before the token flow runs, so the
		// isValidAccessTokenAvailable check in refreshAccessTokenIfNeeded reads state that already
		// includes the notification.
		profileTokenArbitrator.onAccessTokenExpired()
		return accessTokenWithRefresh()
	}


	/**
	 * A null stored token returns the logged-out message as an error, and accessTokenWithRefresh
	 * passes it on without making any server call.
	 */
	private fun getProfileToken() : AppResult<ProfileToken> {
		val profileToken = profileTokenArbitrator.profileToken
		if (profileToken != null)  // refresh-token might be expired, but we let the user try automatically (refresh will then fail, logging out)
			return AppResult.Success(profileToken)
		return AppResult.createErrorUserMessage(resToString(R.string.dialog_text_logged_out_message))
	}

	@AnyThread
	private suspend fun refreshAccessTokenIfNeeded(profileToken: ProfileToken) : AppResult<String> {
		val accessToken = profileToken.accessToken
		val refreshToken = profileToken.refreshToken
		// Both conditions are needed: the arbitrator's flag does not make accessToken non-null.
		// Whenever either fails, a new access token is requested using the refresh token.
		if (profileTokenArbitrator.isValidAccessTokenAvailable && accessToken != null)
			return AppResult.Success(accessToken)
		return refreshAccessToken(refreshToken)
	}

	@AnyThread
	private suspend fun <T> handleExpiredOrBadRefreshToken(appError: AppResult.Error<T>) : AppResult.Error<T> {
		// Only these three error configurations are treated as a dead login. Any other error type
		// is returned unchanged, so the caller gets the original failure and the login is not
		// ended.
		val refreshIsExpired = appError.errorType.isErrorConfiguration(ErrorConfiguration.EXPIRED_JWT)
		val wrongDomain = appError.errorType.isErrorConfiguration(ErrorConfiguration.WRONG_USER_DOMAIN)
		val unknownUser = appError.errorType.isErrorConfiguration(ErrorConfiguration.UNKNOWN_USER)
		if (refreshIsExpired || wrongDomain || unknownUser) {
			profileTokenArbitrator.onRefreshFailed()
			appLog.warn(LogSubTagProfile.Token, "Refresh of refresh-token failed, force logout, so user can login again.")
			val originalErrorMessage = appError.errorType.errorMessageOrInfo
			val errorMessage = resToString(R.string.ProfileRefreshError_message)

			// Internal test builds prefix the server's message. For example, an original message
			// "A" gives "A", a newline, then the localized refresh-error text. Other builds, or an
			// error without a message, show only the localized text.
			val errorMessageToDisplay = if (appVersionInfo.isInternalTest && originalErrorMessage != null)
				originalErrorMessage + "\n" + errorMessage
			else
				errorMessage

			return AppResult.createErrorUserMessage(title = resToString(R.string.ProfileRefreshError_title), message = errorMessageToDisplay)
		}

		return appError
	}

	@AnyThread
	private suspend fun refreshTokenWithRefreshIfNeeded(profileToken: ProfileToken) : AppResult<ProfileToken> {
		val refreshToken = profileToken.refreshToken
		// Only the decoder decides whether renewal is due. When it is not, the stored token is
		// returned untouched and no server call is made.
		if (profileTokenDecoder.isTokenRefreshRequired(refreshToken))
			return refreshRefreshToken(refreshToken)
		else
			return AppResult.Success(profileToken)
	}

	@AnyThread
	private suspend fun refreshAccessToken(refreshToken: String): AppResult<String> {
		// The server method returns its result synchronously and is marked for worker threads, so
		// it runs on the IO dispatcher while this function may be called from any thread.
		val accessTokenResponse = withContext(Dispatchers.IO) {
			profileTokenServer.accessToken(refreshToken)
		}
		val accessTokenResult: AppResult<String> = when (accessTokenResponse) {
			is AppResult.Success -> {
				// Keeps the refresh token that was sent and takes only the new access token from
				// the response. The arbitrator is updated before the value is returned.
				val profileTokenWithAccessToken = ProfileTokenWithAccessToken(accessToken = accessTokenResponse.value.bnrAccessToken, refreshToken = refreshToken)
				profileTokenArbitrator.updateProfileToken(profileTokenWithAccessToken)
				AppResult.Success(profileTokenWithAccessToken.accessToken)
			}
			is AppResult.Error -> AppResult.Error(accessTokenResponse.errorType, accessTokenResponse.cause)
		}
		return when (accessTokenResult) {
			is AppResult.Success -> accessTokenResult
			is AppResult.Error -> handleExpiredOrBadRefreshToken(accessTokenResult)
		}
	}


	@AnyThread
	private suspend fun refreshRefreshToken(refreshToken: String): AppResult<ProfileToken> {
		val refreshTokenResponse = withContext(Dispatchers.IO) {
			profileTokenServer.refreshToken(refreshToken)
		}
		val profileTokenResult: AppResult<ProfileToken> = when (refreshTokenResponse) {
			is AppResult.Success -> {
				// Unlike refreshAccessToken, both tokens are replaced from the response. The
				// stored pair is turned back into a ProfileToken for the access-token step that
				// follows.
				val profileTokenWithAccessToken = ProfileTokenWithAccessToken(accessToken = refreshTokenResponse.value.bnrAccessToken, refreshToken = refreshTokenResponse.value.bnrRefreshToken)
				profileTokenArbitrator.updateProfileToken(profileTokenWithAccessToken)
				AppResult.Success(profileTokenWithAccessToken.toProfileToken())
			}
			is AppResult.Error -> AppResult.Error(refreshTokenResponse.errorType, refreshTokenResponse.cause)
		}
		// A failed renewal goes through the same logout check, so an expired refresh token ends
		// the login here before any access-token request is tried.
		return when (profileTokenResult) {
			is AppResult.Success -> profileTokenResult
			is AppResult.Error -> handleExpiredOrBadRefreshToken(profileTokenResult)
		}
	}
}
