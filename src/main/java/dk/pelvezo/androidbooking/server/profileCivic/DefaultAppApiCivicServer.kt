/*
 * Implements the trip-status call. It builds a URL under the civic path, wraps it in a web
 * invocation that is handed the profile token handler, and decodes the reply into a trip-state
 * DTO. Each call builds a fresh invocation, and the class holds no other state.
 */
package dk.pelvezo.androidbooking.server.profileCivic

import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.AbstractServer
import dk.pelvezo.androidbooking.server.profile.ProfileServerTokenHandler
import dk.pelvezo.androidbooking.server.profileCivic.apimodel.activeBookingStatus.CivicActiveTripStateInfoDto
import dk.pelvezo.androidbooking.server.webOttInvocation.WebOttInvocation
import dk.pelvezo.net.HttpRequestType
import okhttp3.HttpUrl
import kotlin.time.Duration.Companion.seconds

class DefaultAppApiCivicServer(
    app: AppLogComponent,
    serverInfo: TripServerInfo,
    private val tokenHandler: ProfileServerTokenHandler
) : AbstractServer(app, serverInfo), AppApiCivicServer {
    /**
     * Adds the /civic prefix before calling appApiUrl, so "/tripstatus/42" becomes
     * appApiUrl("/civic/tripstatus/42").
     */
    private fun civicAppApiUrl(endpoint: String): HttpUrl {
        return appApiUrl("/civic$endpoint")
    }

    private fun createCivicWebOttInvocation(url: HttpUrl, method: HttpRequestType): WebOttInvocation {
        return createWebOttInvocation(url, method).accessToken(tokenHandler)
    }

    /**
     * For rsrId 42 this sends a GET to /civic/tripstatus/42 with a 33-second timeout and decodes
     * the reply with the trip-state serializer.
     */
    override fun getActiveBookingStatus(rsrId: Long): AppResult<CivicActiveTripStateInfoDto> {
        return createCivicWebOttInvocation(civicAppApiUrl("/tripstatus/$rsrId"), HttpRequestType.GET)
            .timeout(33.seconds)
            .executeForAppResult(CivicActiveTripStateInfoDto.serializer())
    }
}
