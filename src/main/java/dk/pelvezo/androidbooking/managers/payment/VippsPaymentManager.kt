/*
 * Defines the payment-app flow. It starts a payment, creates it on the server, records the app's
 * response, then parses and clears it into a VippsStatus. clear abandons a payment, and
 * isVippsAvailable checks the installed app.
 */
package dk.pelvezo.androidbooking.managers.payment

import dk.pelvezo.androidbooking.appLogService.appLog.AppLogBuilder
import dk.pelvezo.androidbooking.managers.payment.model.VippsPaymentInput
import dk.pelvezo.androidbooking.server.booking.apimodel.payment.PaymentCreateResponse

interface VippsPaymentManager {

    fun setVippsResponse(vippsResponse: String?)

    fun initiate()

    suspend fun invokePaymentCreate(vippsRequest: VippsPaymentInput): PaymentCreateResponse

    /** This method can be invoked sync (without context switch) */
    fun parseAndClearVippsResponse(appLogAnnotateFunction: (AppLogBuilder) -> Unit): VippsStatus

    fun clear()

    fun isVippsAvailable(isTest: Boolean): Boolean

    companion object {
        val vippsProdApp = DefaultVippsPaymentManager.AppDefinition(
                packageName = "no.dnb.vipps",
                minVersionCode = 7634
        )

        val vippsTestApp = DefaultVippsPaymentManager.AppDefinition(
                packageName = "no.dnb.vipps.mt",
                minVersionCode = 426,
                upgradeUrl = "https://install.appcenter.ms/orgs/vipps/apps/vipps-android/distribution_groups/mt%20testers"
        )

        /**
         * Returns the production definition when isTest is false and the test definition
         * otherwise.
         */
        inline fun vippsAppDef(isTest: Boolean) = if (!isTest) vippsProdApp else vippsTestApp
    }
}
