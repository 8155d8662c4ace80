/*
 * Answers the server layer's token questions from ProfileStorage: it hands out the current token,
 * judges whether the access token is usable, stores refreshed tokens and reacts to expiry or a
 * failed refresh. An access token is usable only if it exists and the refresh timer is still set
 * and not passed. The debug flag disablePreemptiveTokenRefresh makes the timer be ignored. A
 * failed refresh is broadcast on onRefreshTokenInvalidUpdates.
 */
package dk.pelvezo.androidbooking.managers.profile

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagProfile
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.injection.ServiceComponent
import dk.pelvezo.androidbooking.configuration.DebugConfig
import dk.pelvezo.androidbooking.managers.profile.model.ProfileToken
import dk.pelvezo.androidbooking.managers.profile.model.ProfileTokenWithAccessToken
import dk.pelvezo.androidbooking.managers.publisher.DefaultFlowPublisher
import dk.pelvezo.androidbooking.managers.publisher.FlowPublisherForOwner
import dk.pelvezo.androidbooking.managers.publisher.PublisherType
import dk.pelvezo.androidbooking.server.profile.ProfileTokenArbitrator

class DefaultProfileTokenArbitrator(app: ServiceComponent,
                                    private val profileStorage: ProfileStorage,
                                    private val appLog: AppLog = app.appLog,
                                    private val appVersionInfo: AppVersionInfo = app.appVersionInfo,
                                    private val debug: DebugConfig = app.debugConfig,
                                    ) : ProfileTokenArbitrator {

    /**
     * Created with PublisherType.NoMemory; the payload carries nothing, so only the event itself
     * matters.
     */
    override val onRefreshTokenInvalidUpdates: FlowPublisherForOwner<Any?> = DefaultFlowPublisher<Any?>(PublisherType.NoMemory)

    override val profileToken: ProfileToken? get() = profileStorage.profileToken

    /**
     * For example, one minute after saving a one-hour token this is true; after deleteAccessToken,
     * both the null token and the reset timer make it false.
     */
    override val isValidAccessTokenAvailable: Boolean get() {
        val timer = profileStorage.nextUpdateAccessTokenTimer
        val accessTokenHasExpired = profileStorage.nextUpdateAccessTokenTimer.isTimePassedOrUnset() && !debug.publicProfile.disablePreemptiveTokenRefresh
        val accessToken = profileToken?.accessToken
        val isValid = accessToken != null && !accessTokenHasExpired
        // This explanation is traced only in internal test builds.
        if (appVersionInfo.isInternalTest) appLog.trace(LogSubTagProfile.Token, "AcceptToken isValid=$isValid because: accessToken ${if (accessToken != null) "!= null" else " is null"}, !isTimePassedOrUnset=${!accessTokenHasExpired} (${timer.elapsedTimeString()}), isTimeSet=${timer.isSet()}")
        return isValid
    }

    override fun updateProfileToken(profileToken: ProfileTokenWithAccessToken) { profileStorage.saveProfileToken(profileToken) }

    /**
     * Broadcasts a fresh Any() as a bare signal; the stored tokens are left unchanged here.
     */
    override suspend fun onRefreshFailed() { onRefreshTokenInvalidUpdates.broadcast(Any()) }

    /**
     * Keeps the refresh token so a new access token can still be requested.
     */
    override fun onAccessTokenExpired() { profileStorage.deleteAccessToken() }

}
