/*
 * Declares the blocking payment calls: creating a Psp order id, and starting a Vipps or a Netaxept
 * payment. Each returns its response directly, with no AppResult wrapper, and reports failure by
 * throwing AppErrorInvocationException.
 */
package dk.pelvezo.androidbooking.server.booking

import dk.pelvezo.androidbooking.managers.model.AppErrorInvocationException
import dk.pelvezo.androidbooking.server.booking.apimodel.payment.NetaxeptPaymentCreateRequest
import dk.pelvezo.androidbooking.server.booking.apimodel.payment.NetaxeptPaymentCreateResponse
import dk.pelvezo.androidbooking.server.booking.apimodel.payment.PaymentCreatePspOrderIdRequest
import dk.pelvezo.androidbooking.server.booking.apimodel.payment.PaymentCreatePspOrderIdResponse
import dk.pelvezo.androidbooking.server.booking.apimodel.payment.PaymentCreateRequest
import dk.pelvezo.androidbooking.server.booking.apimodel.payment.PaymentCreateResponse

interface PaymentServer {

    @Throws(AppErrorInvocationException::class)
    fun createPaymentOrderId(request: PaymentCreatePspOrderIdRequest): PaymentCreatePspOrderIdResponse

    @Throws(AppErrorInvocationException::class)
    fun createPaymentForVipps(request: PaymentCreateRequest): PaymentCreateResponse

    @Throws(AppErrorInvocationException::class)
    fun createPaymentForNetaxept(request: NetaxeptPaymentCreateRequest): NetaxeptPaymentCreateResponse
}
