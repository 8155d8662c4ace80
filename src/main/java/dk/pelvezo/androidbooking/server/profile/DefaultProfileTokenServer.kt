/*
 * Performs the two profile token requests made by the token handler. A GET to the access path
 * returns a new access token, and a GET to the refresh path returns a renewed token pair. Both
 * attach the given refresh token to the request and decode the response with the matching
 * serializer into an AppResult.
 */
package dk.pelvezo.androidbooking.server.profile

import androidx.annotation.WorkerThread
import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.AbstractServer
import dk.pelvezo.androidbooking.server.profile.apimodel.AccessTokenResponse
import dk.pelvezo.androidbooking.server.profile.apimodel.RefreshTokenResponse
import dk.pelvezo.net.HttpRequestType

class DefaultProfileTokenServer(
	app: AppLogComponent,
	serverInfo: TripServerInfo = app.profileServer
) : AbstractServer(app, serverInfo, timeout = 30000), ProfileTokenServer {

	@WorkerThread
	override fun accessToken(refreshToken: String):  AppResult<AccessTokenResponse> {
		// Returns synchronously rather than suspending, so callers must run it off the main
		// thread; the token handler wraps it in Dispatchers.IO.
		return createWebOttInvocation(publicProfileApiUrl("/profile/access"), HttpRequestType.GET)
			.refreshToken(refreshToken = refreshToken)
			.executeForAppResult(AccessTokenResponse.serializer())
	}

	@WorkerThread
	override fun refreshToken(refreshToken: String):  AppResult<RefreshTokenResponse> {
		return createWebOttInvocation(publicProfileApiUrl("/profile/refresh"), HttpRequestType.GET)
			.refreshToken(refreshToken = refreshToken)
			.executeForAppResult(RefreshTokenResponse.serializer())
	}

}
