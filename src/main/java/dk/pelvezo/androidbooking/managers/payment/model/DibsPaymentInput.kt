/*
 * Groups what one payment request carries: the routing central, an integer price, an order id, a
 * stored credit card and the user phone.
 */
package dk.pelvezo.androidbooking.managers.payment.model

import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.managers.user.model.UserPhone

class DibsPaymentInput(
    val central: RoutingCentralInfo,
    val price: Int,
    val pspOrderId: String,
    val creditCard: CreditCard,
    val userPhone: UserPhone,
)
