/*
 * Serializable payment description whose public constructors keep the type and the attached
 * payload consistent: a Vipps payload always sets VIPPS, a Netaxept payload always sets NETAX, and
 * the bare-type constructor attaches neither payload.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.booking

import kotlinx.serialization.Serializable

@Serializable
data class PaymentDetailsDto private constructor(
    val paymentType: PaymentTypeDto,
    val vippsPayment: VippsPaymentDto? = null,
    val netaxeptPayment: NetaxeptPaymentDto? = null,
) {
    constructor(paymentType: PaymentTypeDto): this(
        paymentType, null, null
    )

    constructor(vippsPayment: VippsPaymentDto)
        : this(PaymentTypeDto.VIPPS, vippsPayment = vippsPayment, netaxeptPayment = null)

    constructor(netaxeptPayment: NetaxeptPaymentDto)
        : this(PaymentTypeDto.NETAX, vippsPayment = null, netaxeptPayment = netaxeptPayment)
}
