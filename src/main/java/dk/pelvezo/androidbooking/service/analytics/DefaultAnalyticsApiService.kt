/*
 * Sends analytics events and user properties to Firebase Analytics through one instance that is
 * created at construction and that also tags the user with the app name. Generic events first go
 * through validate, which only logs names or values that are too long and still lets them be sent.
 * Each generic event then gets a bundle holding the server app name plus each parameter. URL
 * events log a per-type event and a catch-all event from one bundle, and display size is set as
 * user properties for one flavor only.
 */
package dk.pelvezo.androidbooking.service.analytics

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagAnalytics
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.DisplayMetricsCache
import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.service.analytics.model.AnalyticsConst.FireBaseParameter

class DefaultAnalyticsApiService(
    app: AppLogComponent,
    context: Context = app.appContext,
    private val appVersionInfo: AppVersionInfo = app.appVersionInfo,
    private val appLog: AppLog = app.appLog,
) : AnalyticsApiService {

    /**
     * Set once in init from the given context and shared by all sending methods.
     */
    private val mFirebaseAnalytics: FirebaseAnalytics

    init {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        mFirebaseAnalytics.setUserProperty("appName", appVersionInfo.applicationName)
    }

    override fun logVippsResult(customerOrderId: String?, vippsResponse: String?) {
        val bundle = Bundle()
        bundle.putString("customerOrderId", customerOrderId)
        bundle.putString("vippsResponse", vippsResponse)
        mFirebaseAnalytics.logEvent("VippsResponse", bundle)
    }

    /**
     * Sends an event for the URL type, also counting failures in row.
     *
     * @param urlType - type of URL
     * @param statusCode - response status from the server
     * @param failedCounter - successive failed counter
     */
    override fun sendEventUrlWithFailureCounter(
        urlType: String,
        statusCode: String?,
        failedCounter: Int
    ) {
        val bundle = Bundle()
        bundle.putString("statusCode", statusCode)
        bundle.putInt("successiveFailedCount", failedCounter)
        // Example: urlType "GeoCode" logs event "url_GeoCode", then the catch-all event "URL" with
        // the same status and count plus URL=GeoCode.
        mFirebaseAnalytics.logEvent("url_$urlType", bundle)
        // put this info into one catch all event too
        bundle.putString("URL", urlType)
        mFirebaseAnalytics.logEvent("URL", bundle)
    }

    override fun sendEvent(
        event: String,
        vararg params: FireBaseParameter
    ) {
        validate(event, params)
        // Tracing runs only in debug logging builds, and the parameters are listed only when there
        // are any.
        if (DO_APPLOG) {
            appLog.trace(LogSubTagAnalytics.Event, "FirebaseAnalytics event: $event${if (params.isNotEmpty()) " with params ${params.joinToString(",")}" else ""}") {
                withExtra1(event)
            }
        }
        val bundle = Bundle()
        // Every generic event carries the server app name under the item-brand key; a parameter
        // with that same name replaces it, since later puts overwrite earlier ones.
        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, appVersionInfo.appNameForServer)
        for (firebaseParameter in params) {
            bundle.putString(firebaseParameter.name, firebaseParameter.value)
        }
        mFirebaseAnalytics.logEvent(event, bundle)
    }

    /**
     * Checks a limit of 40 characters for event and parameter names and 100 for values, with a
     * null value counting as length 0. A breach is only logged as an error, and sendEvent sends
     * the event anyway.
     */
    private fun validate(event: String, params: Array<out FireBaseParameter>) {
        if (event.length > 40) {
            appLog.error(LogSubTagAnalytics.NameTooLong, "FirebaseAnalytics event: $event to long with ${event.length} chars, exceeded limit of 40") {
                withExtra1(event)
            }
        }
        for (parameter in params) {
            if (parameter.name.length > 40 || (parameter.value?.length ?: 0) > 100) {
                appLog.error(LogTag.Analytics, "FirebaseAnalytics param: $parameter to long, exceeded limit of name=40/value=100 for event $event") {
                    withExtra1(event)
                }
            }
        }
    }

    override fun sendDisplaySize(displayMetricsCache: DisplayMetricsCache) {
        // Only when isFlavorBnr is set; dp sizes are truncated, so a width of 411.7 is sent as
        // "411".
        if (appVersionInfo.isFlavorBnr) {
            mFirebaseAnalytics.setUserProperty("DeviceSizeDp", displayMetricsCache.displaySizeDensityLog)
            mFirebaseAnalytics.setUserProperty("DeviceWidthDp", displayMetricsCache.screenWidthDp.toInt().toString())
            mFirebaseAnalytics.setUserProperty("DeviceHeightDp", displayMetricsCache.screenHeightDp.toInt().toString())
        }
    }

    companion object {
        private const val TAG = "AnalyticsApiService"
        private val DO_LOG = DEBUG.LOG
        private val DO_APPLOG = DEBUG.LOG_DEBUG

        const val URL_GOOGLE_AUTO_COMPLETE = "AutoComp"
        const val URL_GOOGLE_GEOCODE = "GeoCode"
    }
}
