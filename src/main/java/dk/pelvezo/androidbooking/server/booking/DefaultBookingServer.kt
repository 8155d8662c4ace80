/*
 * Implements BookingServer over HTTP. Each method builds a POST to a mobile booking path with the
 * inherited createWebOttInvocationPostWithHmac, attaches the request serialized with its kotlinx
 * serializer, sets a timeout and retry policy for that endpoint, and decodes the reply into an
 * AppResult. Only product and createBooking use tokenHandler; checkState and cancel send no access
 * token.
 */
package dk.pelvezo.androidbooking.server.booking

import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.configuration.BookingConstants
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.AbstractInternetBookingServer
import dk.pelvezo.androidbooking.server.booking.apimodel.booking.ProductBookingV2Request
import dk.pelvezo.androidbooking.server.booking.apimodel.booking.ProductBookingV2Response
import dk.pelvezo.androidbooking.server.booking.apimodel.cancel.CancelBookingV2Request
import dk.pelvezo.androidbooking.server.booking.apimodel.checkstate.CheckStateRequest
import dk.pelvezo.androidbooking.server.booking.apimodel.checkstate.CheckStateV2Response
import dk.pelvezo.androidbooking.server.booking.apimodel.product.ProductRequest
import dk.pelvezo.androidbooking.server.booking.apimodel.product.ProductResponse
import dk.pelvezo.androidbooking.server.profile.ProfileServerTokenHandler
import java.util.concurrent.TimeUnit

/**
 * tokenHandler supplies both the login state and the access token, while app and serverInfo are
 * passed on to AbstractInternetBookingServer.
 */
class DefaultBookingServer(app: AppLogComponent, private val tokenHandler: ProfileServerTokenHandler, serverInfo: TripServerInfo) : AbstractInternetBookingServer(app, serverInfo), BookingServer {

    /**
     * Attaches a token only when the user is logged in, so anonymous users can still list
     * products. Because retries is 0, a failure or the 60-second timeout is returned at once.
     */
    override suspend fun product(request: ProductRequest): AppResult<ProductResponse> {
        return createWebOttInvocationPostWithHmac(mobileBooking("/products"))
                .apply {
                    // It's ok to use without token
                    if (this@DefaultBookingServer.tokenHandler.isLoggedIn)
                        // The qualified this is required because inside apply the receiver is the
                        // invocation builder, not this server.
                        accessToken(this@DefaultBookingServer.tokenHandler)
                }
                .body(request, ProductRequest.serializer())
                .timeout(60_000, TimeUnit.MILLISECONDS)
                .retries(0)
                .executeForAppResult(ProductResponse.serializer())
    }

    /**
     * Always attaches the access token. A failed try can be repeated up to the retries(2) setting,
     * waiting BookingConstants.Network.retryOnErrorDelayBooking milliseconds between tries. Each
     * try is bounded by the 60 000 ms timeout, so the worst-case wait is several minutes rather
     * than one.
     */
    override suspend fun createBooking(request: ProductBookingV2Request): AppResult<ProductBookingV2Response> {
        return createWebOttInvocationPostWithHmac(mobileBooking("/productbooking"))
                .accessToken(tokenHandler)
                .body(request, ProductBookingV2Request.serializer())
                .timeoutMilliSec(60_000)
                .retryDelay(BookingConstants.Network.retryOnErrorDelayBooking, TimeUnit.MILLISECONDS)
                .retries(2)
                .executeForAppResult(ProductBookingV2Response.serializer())
    }

    /**
     * Uses a short 10-second timeout. No retries call is made, so the base builder's default retry
     * behaviour applies.
     */
    override fun checkState(request: CheckStateRequest): AppResult<CheckStateV2Response> {
        return createWebOttInvocationPostWithHmac(mobileBooking("/checkstate"))
                .body(request, CheckStateRequest.serializer())
                .timeout(10_000, TimeUnit.MILLISECONDS)
                .executeForAppResult(CheckStateV2Response.serializer())
    }

    /**
     * executeForAppResultVoid yields AppResult<Unit>, so any response body is not decoded. Like
     * checkState, it sends no token and uses a 10-second timeout.
     */
    override fun cancel(request: CancelBookingV2Request): AppResult<Unit> {
        return createWebOttInvocationPostWithHmac(mobileBooking("/cancel"))
                .body(request, CancelBookingV2Request.serializer())
                .timeout(10_000, TimeUnit.MILLISECONDS)
                .executeForAppResultVoid()
    }
}
