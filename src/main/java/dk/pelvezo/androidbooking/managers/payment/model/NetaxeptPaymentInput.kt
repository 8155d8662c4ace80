/*
 * Carries one card payment request's values and adds a currency string and a redirect URL to the
 * price, order id, card and phone. As a data class, its instances compare by value.
 */
package dk.pelvezo.androidbooking.managers.payment.model

import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.managers.user.model.UserPhone

data class NetaxeptPaymentInput(
    val central: RoutingCentralInfo,
    val price: Int,
    val currency: String,
    val pspOrderId: String,
    val creditCard: CreditCard,
    val userPhone: UserPhone,
    val redirectUrl: String
)
