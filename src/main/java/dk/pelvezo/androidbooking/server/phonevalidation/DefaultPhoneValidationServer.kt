/*
 * Sends the two phone validation calls to the booking server, each as a POST with the request
 * serialized by kotlinx serialization. The /phonenumber call starts validation. The
 * /phonevalidationkey call submits the key and returns a response holding a token. Both calls are
 * built through the inherited createWebOttInvocationWithHmac and mobileBooking helpers, and errors
 * reach the caller as AppErrorInvocationException.
 */
package dk.pelvezo.androidbooking.server.phonevalidation

import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.managers.model.AppErrorInvocationException
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.AbstractInternetBookingServer
import dk.pelvezo.androidbooking.server.phonevalidation.apimodel.PhoneValidationKeyRequest
import dk.pelvezo.androidbooking.server.phonevalidation.apimodel.PhoneValidationKeyResponse
import dk.pelvezo.androidbooking.server.phonevalidation.apimodel.PhoneValidationStartRequest
import dk.pelvezo.androidbooking.server.phonevalidation.apimodel.PhoneValidationStartResponse
import dk.pelvezo.net.HttpRequestType
import java.util.concurrent.TimeUnit

class DefaultPhoneValidationServer(app: AppLogComponent, serverInfo: TripServerInfo) :
    AbstractInternetBookingServer(app, serverInfo), PhoneValidationServer {

    /**
     * The reply is parsed as PhoneValidationStartResponse but then dropped, so the caller learns
     * only success or an exception. This call sets a single 30000 ms (30 s) timeout and no retries
     * value.
     */
    @Throws(AppErrorInvocationException::class)
    override fun phoneValidationStartRequestSmsCode(request: PhoneValidationStartRequest) {
        createWebOttInvocationWithHmac(mobileBooking("/phonenumber"),
            HttpRequestType.POST)
            .body(request, PhoneValidationStartRequest.serializer())
            .timeout(30000, TimeUnit.MILLISECONDS)
            .executeForAppResource(PhoneValidationStartResponse.serializer())
    }

    /**
     * Unlike the start call, this one uses a shorter 10000 ms (10 s) timeout together with
     * retries(8). The parsed PhoneValidationKeyResponse is returned as is.
     */
    @Throws(AppErrorInvocationException::class)
    override fun phoneValidationKey(request: PhoneValidationKeyRequest): PhoneValidationKeyResponse {
        return createWebOttInvocationWithHmac(mobileBooking("/phonevalidationkey"),
            HttpRequestType.POST)
            .body(request, PhoneValidationKeyRequest.serializer())
            .timeout(10000, TimeUnit.MILLISECONDS)
            .retries(8)
            .executeForAppResource(PhoneValidationKeyResponse.serializer())
    }

}
