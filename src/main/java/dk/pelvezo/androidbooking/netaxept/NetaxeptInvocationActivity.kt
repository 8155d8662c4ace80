/*
 * Hosts the PiaSDK flow by starting the SDK with the bundle and handler left in
 * DefaultNetaxeptCoordinator.lastData, then passing whatever result comes back to its own caller
 * and closing. lastData must be set before this activity opens; if it is null, a warning is logged
 * and the activity finishes at once.
 */
package dk.pelvezo.androidbooking.netaxept

import android.content.Intent
import android.os.Bundle

import dk.pelvezo.androidbooking.activity.LoggedSubActivity
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag

import eu.quamera.pia.PiaSDK

class NetaxeptInvocationActivity: LoggedSubActivity() {

    companion object {
        const val BUNDLE_PAYMENT_SUCCESS = "bundle_payment_success"
        const val BUNDLE_PAYMENT_CANCELED = "bundle_payment_canceled"
        const val BUNDLE_ERROR_OBJECT = "bundle_error_object"
        const val BUNDLE_SUCCESS_TITLE = "bundle_success_title"
        const val BUNDLE_SUCCESS_MESSAGE = "bundle_success_message"
    }

    init {
        logErrorIfAppKilled = true
    }

    override fun onCreateSubActivity(savedInstanceState: Bundle?) {
        DefaultNetaxeptCoordinator.lastData?.let { lastData ->
            PiaSDK.getInstance().start(this, lastData.bundle, lastData.handler)
        } ?: run {
            appLog.warn(LogTag.Payment, "Netaxept activity - Missing data - it shouldn't be a case of app-kill + activity restart, as application.isMainActivityInitialized is true") { logCrashlytics() }
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1000 skips the superclass, but a result with any code is still passed back
        // unchanged and ends the activity.
        if (requestCode != 1000) super.onActivityResult(requestCode, resultCode, data)
        setResult(resultCode, data)
        finish()
    }

}
