/*
 * Sends the profile booking requests to the profile server. Each method builds a URL with
 * publicProfileApiUrl, opens an invocation with createWebOttInvocation, attaches the access token
 * from tokenHandler and then executes it. The methods share no mutable state. They differ only in
 * HTTP verb, path, body, timeout and retry settings, and in which execute call turns the response
 * into the returned value.
 */
package dk.pelvezo.androidbooking.server.profileBooking

import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.managers.model.AppInvoke
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.AbstractServer
import dk.pelvezo.androidbooking.server.profile.ProfileServerTokenHandler
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.ProfileActiveBookingImportListDto
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.ProfileActiveBookingListResponse
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.homesafe.UpdateSafeHomeContactAlertForBookingDto
import dk.pelvezo.net.HttpRequestType

import java.util.concurrent.TimeUnit

/**
 * serverInfo defaults to app.profileServer, so callers usually pass only the app component and
 * token handler; it goes to AbstractServer together with app.
 */
class DefaultProfileActiveBookingServer(
    app: AppLogComponent,
    private val tokenHandler: ProfileServerTokenHandler,
    serverInfo: TripServerInfo = app.profileServer,
) : AbstractServer(app, serverInfo), ProfileActiveBookingServer {

    /**
     * A null since sends the plain list request; since = 1000 rebuilds the URL with the query
     * parameter since=1000 appended.
     */
    override fun getBookings(since: Long?): ProfileActiveBookingListResponse {
        var url = publicProfileApiUrl("/profile/booking")
        if (since != null) {
            url = url.newBuilder().addQueryParameter("since", since.toString()).build()
        }
        // The response is decoded with the list response serializer, with a 10 second timeout and
        // no retries set here.
        return createWebOttInvocation(url, HttpRequestType.GET)
            .accessToken(tokenHandler)
            .timeout(10_000, TimeUnit.MILLISECONDS)
            .executeForAppResource(ProfileActiveBookingListResponse.serializer())
    }

    /**
     * Uses PUT on the same path that getBookings reads with GET, with a 10 second timeout and
     * retries(8).
     */
    override fun importBooking(booking: ProfileActiveBookingImportListDto): AppInvoke {
        return createWebOttInvocation(publicProfileApiUrl("/profile/booking"), HttpRequestType.PUT)
            .accessToken(tokenHandler)
            .body(booking, ProfileActiveBookingImportListDto.serializer())
            .timeout(10_000, TimeUnit.MILLISECONDS)
            .retries(8)
            .executeForAppInvoke()
    }

    /**
     * The booking id goes into the path; this call allows 20 seconds and sets a 20 second delay
     * alongside retries(8).
     */
    override fun hideBooking(bookingId: Long): AppInvoke {
        return createWebOttInvocation(publicProfileApiUrl("/profile/booking/$bookingId"), HttpRequestType.DELETE)
            .accessToken(tokenHandler)
            .timeout(20000, TimeUnit.MILLISECONDS)
            .retryDelay(20_000, TimeUnit.MILLISECONDS)
            .retries(8)
            .executeForAppInvoke()
    }

    /**
     * The path carries both serverIdentifier and turUid, and the flag goes in the body. No timeout
     * or retries are set here, so the invocation's own settings apply.
     */
    override fun updateHomeSafeAlert(serverIdentifier: Int, turUid: Long, alertSafeHomeContacts: Boolean): AppResult<Unit> {
        return createWebOttInvocation(publicProfileApiUrl("/booking/serveridentifier/$serverIdentifier/turuid/$turUid/safehomecontacts"), HttpRequestType.PUT)
            .accessToken(tokenHandler)
            .body(
                UpdateSafeHomeContactAlertForBookingDto(alertSafeHomeContacts),
                UpdateSafeHomeContactAlertForBookingDto.serializer()
            )
            .executeForAppResultVoid()
    }

}
