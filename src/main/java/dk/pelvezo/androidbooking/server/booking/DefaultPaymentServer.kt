/*
 * Implements PaymentServer by sending each request as a POST, built with the inherited
 * createWebOttInvocationPostWithHmac, to a payment path under mobileBooking. The reply is decoded
 * with executeForAppResource. Unlike the booking calls, these return the response object directly
 * and report failure by throwing AppErrorInvocationException, so callers use try/catch instead of
 * inspecting an AppResult. No access token, timeout or retry setting is applied here, so every
 * such setting comes from the base class and its extra constructor argument.
 */
package dk.pelvezo.androidbooking.server.booking

import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.managers.model.AppErrorInvocationException
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.AbstractInternetBookingServer
import dk.pelvezo.androidbooking.server.booking.apimodel.payment.NetaxeptPaymentCreateRequest
import dk.pelvezo.androidbooking.server.booking.apimodel.payment.NetaxeptPaymentCreateResponse
import dk.pelvezo.androidbooking.server.booking.apimodel.payment.PaymentCreatePspOrderIdRequest
import dk.pelvezo.androidbooking.server.booking.apimodel.payment.PaymentCreatePspOrderIdResponse
import dk.pelvezo.androidbooking.server.booking.apimodel.payment.PaymentCreateRequest
import dk.pelvezo.androidbooking.server.booking.apimodel.payment.PaymentCreateResponse

internal class DefaultPaymentServer(app: AppLogComponent, serverInfo: TripServerInfo) : AbstractInternetBookingServer(app, serverInfo, 3), PaymentServer {

    /**
     * Requests a Psp order id from /payment/createpsporderid. Any failure surfaces as
     * AppErrorInvocationException rather than as a returned value.
     */
    @Throws(AppErrorInvocationException::class)
    override fun createPaymentOrderId(request: PaymentCreatePspOrderIdRequest): PaymentCreatePspOrderIdResponse {
        return createWebOttInvocationPostWithHmac(mobileBooking("/payment/createpsporderid"))
                .body(request, PaymentCreatePspOrderIdRequest.serializer())
                .executeForAppResource(PaymentCreatePspOrderIdResponse.serializer())
    }

    /**
     * Starts a Vipps payment through the generic /payment/create path, using PaymentCreateRequest
     * and PaymentCreateResponse.
     */
    @Throws(AppErrorInvocationException::class)
    override fun createPaymentForVipps(request: PaymentCreateRequest): PaymentCreateResponse {
        return createWebOttInvocationPostWithHmac(mobileBooking("/payment/create"))
                .body(request, PaymentCreateRequest.serializer())
                .executeForAppResource(PaymentCreateResponse.serializer())
    }

    /**
     * Netaxept has its own path and its own request and response types, separate from the generic
     * create call used for Vipps.
     */
    @Throws(AppErrorInvocationException::class)
    override fun createPaymentForNetaxept(request: NetaxeptPaymentCreateRequest): NetaxeptPaymentCreateResponse {
        return createWebOttInvocationPostWithHmac(mobileBooking("/payment/netaxept/create"))
                .body(request, NetaxeptPaymentCreateRequest.serializer())
                .executeForAppResource(NetaxeptPaymentCreateResponse.serializer())
    }
}
