/*
 * Checks whether Google Play Services can be used on this device and reacts when it cannot. Two
 * lazy flags work out availability once per instance, one for any version and one for at least
 * version 13000000, while the two version getters ask the library on every read. checkPlayServices
 * asks again against the given activity and logs the result. On failure it shows the library's
 * resolution dialog or a toast, and then finishes the activity unless a debug flag allows running
 * without Play Services.
 */
package dk.pelvezo.androidbooking.activity

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagActivity
import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.util.AndroidUtil

class DefaultPlayServices(
    private val app: AppLogComponent,
    private val context: Context = app.appContext,
    private val appLog: AppLog = app.appLog) : PlayServices {

    private val googleApi: GoogleApiAvailability = GoogleApiAvailability.getInstance()
    /**
     * Evaluated on first read only, so a later install or update of Play Services is not seen by
     * this instance.
     */
    override val isPlayServicesAvailable: Boolean by lazy { googleApi.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS }
    // Requires at least Play Services version 13000000
    override val isPlayServicesAvailableForSecuredSafetyNetApiKey: Boolean by lazy { googleApi.isGooglePlayServicesAvailable(context, 13000000) == ConnectionResult.SUCCESS }

    override val googleClientVersion: Int
        get() = googleApi.getClientVersion(context)

    override val googleApkVersion: Int
        get() = googleApi.getApkVersion(context)

    /**
     * Holds the outcome of the previous check, so a success is logged only once until a failure
     * resets it. For checks that go success, success, failure, success, the first, third and
     * fourth are logged.
     */
    private var hasLoggedSuccess = false
    override fun checkPlayServices(activity: LoggedActivity): Boolean {
        val resultCode = googleApi.isGooglePlayServicesAvailable(activity)
        val isSuccess = resultCode == ConnectionResult.SUCCESS
        if (!hasLoggedSuccess || !isSuccess) {
            appLog.debug(LogSubTagActivity.PlayServices, "GooglePlayServices for available (for cloud push): $isSuccess")
            hasLoggedSuccess = isSuccess
        }

        if (isSuccess) {
            val apiVersion = googleClientVersion
            appLog.debug(LogSubTagActivity.PlayServices, "GoogleApi Version: $apiVersion") {
                withExtra1(apiVersion.toString())
            }
        } else {
            val connectionResultString = googleConnectionResultFieldName(resultCode)

            activity.activityLogger.info("PlayServices isGooglePlayServicesAvailable()=$resultCode (ConnectionResult.$connectionResultString) - GooglePlayServices are NOT available")
            if (googleApi.isUserResolvableError(resultCode)) {
                // The request code lets the activity's result handler recognise this dialog.
                // Dismissing the dialog finishes the activity through stopAndroidBooking.
                googleApi.getErrorDialog(activity, resultCode, PlayServices.ACTIVITY_REQUEST_PLAY_SERVICES_RESOLUTION)!!.also { errorDialog ->
                    errorDialog.setOnDismissListener { stopAndroidBooking(activity) }
                }.show()
            } else {
                // The toast is formatted with the app name and shown before the activity is
                // finished.
                Toast.makeText(activity, AndroidUtil.getFormattedString(activity.resources, R.string.toast_play_services_unrecoverable, R.string.app_name), Toast.LENGTH_LONG).show()
                stopAndroidBooking(activity)
                // The log records the raw string resource, not the formatted text shown in the
                // toast.
                val toastText = R.string.toast_play_services_unrecoverable.resToString()
                activity.activityLogger.warn("PlayServices toasted to user and exited app: $toastText")
            }
        }

        // False is returned even when a resolution dialog is still showing, so callers must not go
        // on as if Play Services were usable.
        return isSuccess
    }

    /**
     * Only finishes the activity when DEBUG.ALLOW_MISSING_GOOGLE_PLAY_SERVICES is false; otherwise
     * the app keeps running.
     */
    private fun stopAndroidBooking(activity: Activity) {
        if (!DEBUG.ALLOW_MISSING_GOOGLE_PLAY_SERVICES) {
            activity.finish()
        }
    }

    /**
     * Turns a ConnectionResult code into its constant name for log text; codes not listed, such as
     * 12 or 21, give "missing value".
     */
    private fun googleConnectionResultFieldName(resultCode: Int): String {
        return when(resultCode) {
            -1 -> "UNKNOWN"
            0 -> "SUCCESS"
            1 -> "SERVICE_MISSING"
            2 -> "SERVICE_VERSION_UPDATE_REQUIRED"
            3 -> "SERVICE_DISABLED"
            4 -> "SIGN_IN_REQUIRED"
            5 -> "INVALID_ACCOUNT"
            6 -> "RESOLUTION_REQUIRED"
            7 -> "NETWORK_ERROR"
            8 -> "INTERNAL_ERROR"
            9 -> "SERVICE_INVALID"
            10 -> "DEVELOPER_ERROR"
            11 -> "LICENSE_CHECK_FAILED"
            13 -> "CANCELED"
            14 -> "TIMEOUT"
            15 -> "INTERRUPTED"
            16 -> "API_UNAVAILABLE"
            17 -> "SIGN_IN_FAILED"
            18 -> "SERVICE_UPDATING"
            19 -> "SERVICE_MISSING_PERMISSION"
            20 -> "RESTRICTED_PROFILE"
            22 -> "RESOLUTION_ACTIVITY_NOT_FOUND"
            23 -> "API_DISABLED"
            24 -> "API_DISABLED_FOR_CONNECTION"
            else -> "missing value"
        }
    }
}
