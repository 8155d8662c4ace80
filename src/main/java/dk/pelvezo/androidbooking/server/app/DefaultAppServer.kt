/*
 * Implements AppServer against the server passed to the constructor, which is the app's profile
 * server unless another is given. Each method builds a request for one /v2 path through the
 * inherited invocation builders and sets its options. It then executes the request into an
 * AppResult, decoded with the matching serializer or, for log, with no body.
 */
package dk.pelvezo.androidbooking.server.app

import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.AbstractInternetBookingServer
import dk.pelvezo.androidbooking.server.app.apimodel.appExpiry.AppExpiredResponse
import dk.pelvezo.androidbooking.server.app.apimodel.appLog.LogRequest
import dk.pelvezo.androidbooking.server.app.apimodel.messageOfTheDay.MessageOfTheDayResponseLegacyAppServerDto
import dk.pelvezo.androidbooking.server.app.apimodel.timeSync.TimeResponse
import dk.pelvezo.net.HttpRequestType

/**
 * Because server defaults to app.profileServer, callers that pass only the component reach the
 * profile server.
 */
class DefaultAppServer(
    app: AppLogComponent,
    server: TripServerInfo = app.profileServer,
) : AppServer, AbstractInternetBookingServer(app, server)
{
    /**
     * A GET with a 10 000 ms timeout, and no retry count set here.
     */
    @Deprecated("Superseded by public-profile, but still useful, as we probably will keep using the original in internet-booking")
    override fun messageOfTheDay(): AppResult<MessageOfTheDayResponseLegacyAppServerDto> =
        createWebOttInvocationWithHmac(internetBookingUrl("/v2/messageoftheday"), HttpRequestType.GET)
            .timeoutMilliSec(10000)
            .executeForAppResult(MessageOfTheDayResponseLegacyAppServerDto.serializer())

    /**
     * Like messageOfTheDay, but it also asks the builder for retries(10) on top of the 10 000 ms
     * timeout.
     */
    override fun isAppExpired(): AppResult<AppExpiredResponse> =
        createWebOttInvocationWithHmac(internetBookingUrl("/v2/appExpired"), HttpRequestType.GET)
            .timeoutMilliSec(10000)
            .retries(10)
            .executeForAppResult(AppExpiredResponse.serializer())

    /**
     * Unlike the others, it uses the invocation without Hmac, sets no timeout, and calls noLog().
     */
    override fun timeDelta(): AppResult<TimeResponse> =
        createWebOttInvocation(internetBookingUrl("/v2/time"), HttpRequestType.GET)
            .noLog()
            .executeForAppResult(TimeResponse.serializer())

    /**
     * A POST of the request serialized with LogRequest.serializer(), allowing 120 000 ms (two
     * minutes), with noLog(), hmac() and gzip() applied before it runs.
     */
    override fun log(request: LogRequest): AppResult<Unit> =
        createWebOttInvocationWithHmac(internetBookingUrl("/v2/mobilebooking/log"), HttpRequestType.POST)
            .body(request, LogRequest.serializer())
            .timeoutMilliSec(120000)
            .noLog()
            .hmac()
            .gzip()
            .executeForAppResultVoid()
}
