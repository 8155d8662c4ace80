/*
 * Sends a route request to the booking server's "/route" endpoint as an HMAC-signed POST and
 * decodes the reply into an AppResult holding a RouteResponseAppDto.
 */
package dk.pelvezo.androidbooking.server.bookingRouting

import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.AbstractInternetBookingServer
import dk.pelvezo.androidbooking.server.bookingRouting.apimodel.RouteRequestAppDto
import dk.pelvezo.androidbooking.server.bookingRouting.apimodel.RouteResponseAppDto

import java.util.concurrent.TimeUnit

class DefaultRoutingServer(
    app: AppLogComponent,
    serverInfo: TripServerInfo,
    private val isDev: Boolean
) : AbstractInternetBookingServer(app, serverInfo), RoutingServer {

    override fun route(request: RouteRequestAppDto): AppResult<RouteResponseAppDto> {
        // When isDev is true the call gets 0 retries and a 1 * 1_000 = 1,000 ms timeout; otherwise
        // it gets 6 retries and a 15 * 1_000 = 15,000 ms timeout.
        return createWebOttInvocationPostWithHmac(mobileBooking("/route"))
            .body(request, RouteRequestAppDto.serializer()).retries(if (isDev) 0 else 6)
            .timeout(if (isDev) (1 * 1_000) else (15 * 1_000), TimeUnit.MILLISECONDS)
            .executeForAppResult(RouteResponseAppDto.serializer())
    }
}
