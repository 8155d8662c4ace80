/*
 * Carries a payment request's central, price, order id, user phone and a test flag, with no credit
 * card among them.
 */
package dk.pelvezo.androidbooking.managers.payment.model

import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.managers.user.model.UserPhone

class VippsPaymentInput(
    val central: RoutingCentralInfo,
    val price: Int,
    val pspOrderId: String,
    val test: Boolean,
    val userPhone: UserPhone,
)
