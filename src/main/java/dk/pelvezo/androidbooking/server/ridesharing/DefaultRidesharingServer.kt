/*
 * Sends ridesharing requests to the booking server. Every method follows the same three steps: it
 * builds a POST invocation with createWebOttInvocationPostWithHmac on a path from mobileBooking,
 * attaches the request using its generated serializer, then executes the invocation and decodes
 * the reply with the matching response serializer. The class holds no fields of its own and relies
 * on the app and serverInfo passed to AbstractInternetBookingServer. Flight plans, token info and
 * booking creation return the decoded body directly and declare AppErrorInvocationException, while
 * status and cancel hand back an AppResult.
 */
package dk.pelvezo.androidbooking.server.ridesharing

import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.managers.model.AppErrorInvocationException
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.AbstractInternetBookingServer
import dk.pelvezo.androidbooking.server.ridesharing.apimodel.CancelRsrRequest
import dk.pelvezo.androidbooking.server.ridesharing.apimodel.CreateRideSharingResponse
import dk.pelvezo.androidbooking.server.ridesharing.apimodel.CreateRideSharingTokenRequest
import dk.pelvezo.androidbooking.server.ridesharing.apimodel.FlightPlanRequest
import dk.pelvezo.androidbooking.server.ridesharing.apimodel.FlightPlanResponse
import dk.pelvezo.androidbooking.server.ridesharing.apimodel.RsrStatusRequest
import dk.pelvezo.androidbooking.server.ridesharing.apimodel.RsrStatusResponse
import dk.pelvezo.androidbooking.server.ridesharing.apimodel.RsrTokenInfoRequest
import dk.pelvezo.androidbooking.server.ridesharing.apimodel.RsrTokenInfoResponse

class DefaultRidesharingServer(
    app: AppLogComponent,
    serverInfo: TripServerInfo,
) : AbstractInternetBookingServer(app, serverInfo, 3), RidesharingServer {

    /**
     * Posts to /flightplan; a failing call surfaces as AppErrorInvocationException rather than as
     * a returned value.
     */
    @Throws(AppErrorInvocationException::class)
    override fun getFlightPlans(request: FlightPlanRequest): FlightPlanResponse =
        createWebOttInvocationPostWithHmac(mobileBooking("/flightplan"))
            .body(request, FlightPlanRequest.serializer())
            .executeForAppResource(FlightPlanResponse.serializer())

    @Throws(AppErrorInvocationException::class)
    override fun getRideSharingTimeInfo(request: RsrTokenInfoRequest): RsrTokenInfoResponse =
        createWebOttInvocationPostWithHmac(mobileBooking("/rsr/token/info"))
            .body(request, RsrTokenInfoRequest.serializer())
            .executeForAppResource(RsrTokenInfoResponse.serializer())

    /**
     * Posts to /rsr/token/create; like the two calls above, it returns the decoded body directly
     * instead of an AppResult.
     */
    @Throws(AppErrorInvocationException::class)
    override fun createRideSharingBooking(request: CreateRideSharingTokenRequest): CreateRideSharingResponse =
        createWebOttInvocationPostWithHmac(mobileBooking("/rsr/token/create"))
            .body(request, CreateRideSharingTokenRequest.serializer())
            .executeForAppResource(CreateRideSharingResponse.serializer())

    /**
     * Runs through executeForAppResult, so the caller gets an AppResult to inspect instead of a
     * declared exception.
     */
    override fun statusRideSharingBooking(request: RsrStatusRequest): AppResult<RsrStatusResponse> =
        createWebOttInvocationPostWithHmac(mobileBooking("/rsr/status"))
            .body(request, RsrStatusRequest.serializer())
            .executeForAppResult(RsrStatusResponse.serializer())

    /**
     * executeForAppResultVoid takes no response serializer, so no reply body is decoded and only
     * the AppResult<Unit> outcome is returned.
     */
    override fun cancelRideSharingBooking(request: CancelRsrRequest): AppResult<Unit> =
        createWebOttInvocationPostWithHmac(mobileBooking("/rsr/cancel"))
            .body(request, CancelRsrRequest.serializer())
            .executeForAppResultVoid()
}
