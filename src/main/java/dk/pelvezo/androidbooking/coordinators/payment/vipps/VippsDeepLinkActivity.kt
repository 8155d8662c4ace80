/*
 * Handles a Vipps deep link in a short-lived activity. It reads the link from the launching
 * intent, logs it even when absent, passes a non-null link to the app's Vipps payment manager, and
 * finishes within onCreate.
 */
package dk.pelvezo.androidbooking.coordinators.payment.vipps

import android.os.Bundle
import dk.pelvezo.androidbooking.activity.LoggedActivity
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagDeepLink
import dk.pelvezo.androidbooking.extensions.appFromContext
import dk.pelvezo.androidbooking.util.IntentUtil

class VippsDeepLinkActivity : LoggedActivity() {

    private val app by lazy { appFromContext() }

    private val appLog by lazy { app.appLog }

    private val vippsPaymentManager by lazy { app.vippsPaymentManager }

    private fun getDeepLink() = IntentUtil(app, this@VippsDeepLinkActivity)
            .getDeepLinkFromActivityIntent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getDeepLink().also { deepLink ->
            appLog.info(LogSubTagDeepLink.Vipps,"Vipps DeepLink response $deepLink") { logCrashlytics().withSubTag(LogSubTagDeepLink.Vipps)}
            // A missing link is logged but not forwarded, so the payment manager gets no response
            // from this launch.
            if (deepLink != null) {
                vippsPaymentManager.setVippsResponse(deepLink)
            }
        }
        return finish()
    }
}
