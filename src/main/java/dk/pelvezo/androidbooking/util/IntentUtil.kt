/*
 * Launches activities and external apps from an Activity. Instance methods work on the held
 * activity: QR scanning falls back to the store listing, and deep links are read from the
 * launching intent. Companion helpers build intents for the app's launcher, phone calls, external
 * URLs and sub-activities.
 */
package dk.pelvezo.androidbooking.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.ActRootComponent
import dk.pelvezo.androidbooking.application.injection.AppComponent

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * Intent and app related tasks
 */
class IntentUtil(app: AppComponent, private val activity: Activity, private val appLog: AppLog = app.appLog) {
    /**
     * The activity component serves both as the app component and as the source of the activity.
     */
    constructor(actComponent: ActRootComponent) : this(actComponent, actComponent.activity)
    fun scanQrCode() {
        try {
            val intent = Intent("com.google.zxing.client.android.SCAN")
            intent.putExtra("SCAN_MODE", "QR_CODE_MODE")
            // Starts the scanner with request code 0, so the result arrives in the activity's
            // onActivityResult under that code.
            activity.startActivityForResult(intent, 0)
        }
        catch (ex: Exception) {
            // Reached when starting the scanner throws, for example when no installed app handles
            // the scan action.
            val marketUri = Uri.parse("market://details?id=com.google.zxing.client.android")
            val marketIntent = Intent(Intent.ACTION_VIEW, marketUri)
            activity.startActivity(marketIntent)
        }
    }

    /**
     * Returns null when there is no intent or the intent has no data URI; otherwise it returns the
     * whole URI string, URL-decoded as UTF-8.
     */
    fun getDeepLinkFromActivityIntent(): String? = activity.intent?.let { intent ->
        intent.data?.let { data ->
            try {
                URLDecoder.decode(data.toString(), "UTF-8")
            } catch (ex: UnsupportedEncodingException) {
                appLog.error(LogTag.AppError, "Unable to parse URL: $data")
                null
            }
        }
    }

    companion object {
        fun createLaunchIntentForMainActivity(context: Context, clearTop: Boolean = false): Intent {
            // getLaunchIntentForPackage returning null makes the !! throw. clearTop adds both
            // flags, which makes the launch clear the existing task.
            return context.packageManager.getLaunchIntentForPackage(context.packageName)!!.apply {
                if (clearTop) {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            }
        }

        fun callPhone(activity: Activity, phone: String) {
            // Throws ActivityNotFoundException when no app can place the call.
            activity.startActivity(Intent().apply {
                action = Intent.ACTION_CALL
                // A plus is always put in front, so the number is expected without one; for
                // example, "4512345678" becomes "tel:+4512345678". ACTION_CALL also needs the
                // CALL_PHONE permission.
                data = Uri.parse("tel:+$phone")
            })
        }

        fun gotoExternalUrl(activity: Activity, link: String) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }

        fun startActivity(parentActivity: Activity, subActivityClazz: Class<out Activity>) {
            parentActivity.startActivity(newIntentByClass(parentActivity, subActivityClazz))
        }

        fun newIntentByClass(parentContext: Context, subActivityClazz: Class<out Activity>): Intent {
            return Intent(parentContext, subActivityClazz)
        }

        fun newIntentNoTransition(parentContext: Context, subActivityClazz: Class<out Activity>): Intent {
            return Intent(parentContext, subActivityClazz).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }

        /**
         * Has no target component, so the caller must set one before starting it.
         */
        fun newIntentNoTransition(): Intent {
            return Intent().addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
    }
}
