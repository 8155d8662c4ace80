package dk.pelvezo.androidbooking.server.profile

import dk.pelvezo.androidbooking.managers.profile.model.ProfileToken
import dk.pelvezo.androidbooking.managers.profile.model.ProfileTokenWithAccessToken
import dk.pelvezo.androidbooking.managers.publisher.FlowPublisher

interface ProfileTokenArbitrator {

    /**
     * @return The current profile token.
     */
    val profileToken: ProfileToken?
    val isValidAccessTokenAvailable: Boolean
    /**
     * Emits when the refresh token is no longer valid. The payload is typed Any?, so only the
     * emission itself is meaningful.
     */
    val onRefreshTokenInvalidUpdates: FlowPublisher<Any?>

    /**
     * Reports that the access token is expired.
     */
    fun onAccessTokenExpired()

    /**
     * Requires the token variant that includes an access token.
     */
    fun updateProfileToken(profileToken: ProfileTokenWithAccessToken)

    /**
     * Reports that the refresh token did not succeed.
     */
    suspend fun onRefreshFailed()
}
