/*
 * Declares suspending entry points for starting a payment, which yields a String, and saving a
 * card, which yields a CreditCard, plus a shared redirect URL.
 */
package dk.pelvezo.androidbooking.netaxept

import dk.pelvezo.androidbooking.managers.payment.model.NetaxeptPaymentInput
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.managers.user.model.UserInfo

interface NetaxeptCoordinator {
    suspend fun initiatePayment(paymentInput: NetaxeptPaymentInput): String
    suspend fun initiateSaveCard(userInfo: UserInfo): CreditCard

    companion object {
        const val redirectUrl = "http://localhost:8080/redirect"
    }
}
