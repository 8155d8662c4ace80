/*
 * Implements CrashlyticsService on a FirebaseCrashlytics instance, mapping most calls to custom
 * keys or log lines. Screen size reporting sets keys first, then writes a series of app log
 * entries through the AppComponent's appLog, and finally sends the display metrics to the
 * analytics API service. Exception reporting records a non-fatal error and adds a breadcrumb, and
 * debug builds also get a toast. Null text values are stored as "(null)".
 */
package dk.pelvezo.androidbooking.api

import android.os.Build
import android.util.Log
import android.widget.Toast

import com.google.firebase.crashlytics.FirebaseCrashlytics

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.AppLogBuilder
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTag
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagAppStart
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.DeviceSecurityTools
import dk.pelvezo.androidbooking.application.DisplayMetricsCache
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.util.LogUtil
import dk.pelvezo.androidbooking.util.ToastManager
import dk.pelvezo.util.TimeUtil

import java.util.Date
import java.util.Locale

/**
 * The Crashlytics instance can be passed in, and defaults to the shared singleton.
 */
class CrashlyticsWrapper(private val toastManager: ToastManager, private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()) : CrashlyticsService {

    override fun setApplicationStartCrashInfo(appVersionInfo: AppVersionInfo, deviceSecurityTools: DeviceSecurityTools) {
        // Start time as day-month-year and 24-hour time in UTC with an English locale, so values
        // from different devices compare directly.
        setKey("StartDate", TimeUtil.dateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH, TimeUtil.UTC()).format(Date()))
        // SDK level is widened to Long to use the numeric overload.
        setKey("API", Build.VERSION.SDK_INT.toLong())
        setKey("Model", Build.MODEL)
        setKey("Device", Build.DEVICE)
        setKey("Brand", Build.BRAND)
        setKey("Manufacturer", Build.MANUFACTURER)
        setKey("Product", Build.PRODUCT)
        setKey("AppVersionInfo", appVersionInfo.bnrAppVersionForServer)
        setKey("BnrDeviceId", appVersionInfo.deviceId)
        setKey("BnrDeviceInfo", appVersionInfo.deviceInfo)
        setKey("AppName", appVersionInfo.applicationName)
        setKey("Debug", appVersionInfo.isDebug)
        setKey("isRooted", deviceSecurityTools.isRooted())
        setKey("isEmulator", deviceSecurityTools.isEmulator())
        setKey("Language", appVersionInfo.language)
    }

    override fun setScreenSizeForCrashlyticsKeysAndLog(app: AppComponent, displayMetric: DisplayMetricsCache) {
        setCrashlyticsCrashInfo(displayMetric)
        logScreenSize(app, displayMetric)
    }

    private fun setCrashlyticsCrashInfo(displayMetric: DisplayMetricsCache) {
        setKey("DisplaySizePixels", displayMetric.screenSize.sizePixelsLog)
        setKey("DisplaySizeDp", displayMetric.screenSize.sizeDensityLog)
        // Numbers are turned into text so they go through the String overload.
        setKey("DisplayDensity", java.lang.String.valueOf(displayMetric.density))
        setKey("DisplayDensityDpi", java.lang.String.valueOf(displayMetric.densityDpi))
        setKey("DisplayDensityDpiName", displayMetric.densityDpiName)
        setKey("DisplayRatio", java.lang.String.valueOf(displayMetric.displayRatio))
    }

    /**
     * Whenever a profile exists its uuid becomes both a custom key and the Crashlytics user id;
     * email and name are added only for internal test builds.
     */
    override fun logUser(appVersionInfo: AppVersionInfo, profile: Profile?) {
        val isInternalTest = appVersionInfo.isInternalTest
        if (profile != null) {
            val uuid = profile.uuid
            this.setKey("Uuid", uuid)
            crashlytics.setUserId(uuid)
            if (isInternalTest) {
                setKey("Email", profile.email)
            }
        }

        /**
         * Write also user name to crash logs ONLY for internal test
         */
        if (isInternalTest) {
            // String concatenation writes missing parts as "null", e.g. no profile gives "null,
            // null".
            setKey("UserName", (if (profile != null) profile.fullName else null).toString() + ", " + (if (profile != null) profile.phone?.phoneWithCountryCode else null))
        }
    }

    private fun logScreenSize(app: AppComponent, displayMetric: DisplayMetricsCache) {
        val appLog = app.appLog

        // Shared extras for each size entry: widthByMin and heightByMax go in as text extras 1 and
        // 2 and numeric extras 1 and 2.
        fun screenSizeExtraInfo(builder: AppLogBuilder, dimension: DisplayMetricsCache.Dimension): AppLogBuilder {
            return builder.withExtra1(dimension.widthByMin.toString())
                .withExtra2(dimension.heightByMax.toString())
                .withExtraNumber1(dimension.widthByMin)
                .withExtraNumber2(dimension.heightByMax)
        }

        // Each entry takes a sub-tag, a message and a lambda that runs with the log builder as
        // receiver to add extras.
        appLog.info(LogSubTagAppStart.ScreenPx_DeviceDisplay_ActivityStart, "Screen size: " + displayMetric.screenSize.sizePixelsLog) {
            screenSizeExtraInfo(this, displayMetric.screenSize.dimensionPx)
            withExtra3(displayMetric.screenSize.sizePixelsLog)
        }
        appLog.info(LogSubTagAppStart.ScreenDpi_DeviceDisplay_ActivityStart, "Screen Density " + displayMetric.screenSize.sizeDensityLog) {
            screenSizeExtraInfo(this, displayMetric.screenSize.dimensionDp)
            withExtra3(displayMetric.screenSize.sizeDensityLog)
            withExtra4(java.lang.String.valueOf(displayMetric.density))
            withExtra5(java.lang.String.valueOf(displayMetric.densityDpi))
        }
        // trimMargin strips everything up to and including each leading "|", and the last line
        // embeds displayMetric's toString.
        appLog.info(LogSubTagAppStart.ScreenDpiConfiguration_DeviceDisplay_ActivityStart, """
            |Screen Resource:
            |Configuration ${displayMetric.screenSizeDpConfiguration.log} dp
            |Configuration Smallest Width DP: ${displayMetric.configurationSmallestScreenWidthDp}
            |Resource folder values_hXdp: ${R.string.resource_folder_values_hXdp.resToString()}
            |Resource folder values_density: ${R.string.resource_folder_values_density.resToString()}
            |$displayMetric
            """.trimMargin()) {
            screenSizeExtraInfo(this, displayMetric.screenSizeDpConfiguration)
            withExtraNumber3(displayMetric.configurationSmallestScreenWidthDp)
            withExtra3(displayMetric.screenSize.sizeDensityLog)
            withExtra4(java.lang.String.valueOf(displayMetric.density))
            withExtra5(java.lang.String.valueOf(displayMetric.densityDpi))
        }
        appLog.info(LogSubTagAppStart.WindowPx_DeviceDisplay_ActivityStart, "Window size " + displayMetric.windowSize.sizePixelsLog) {
            screenSizeExtraInfo(this, displayMetric.windowSize.dimensionPx)
            withExtra3(displayMetric.windowSize.sizePixelsLog)
        }
        appLog.info(LogSubTagAppStart.WindowDpi_DeviceDisplay_ActivityStart, "Window Density " + displayMetric.windowSize.sizeDensityLog) {
            screenSizeExtraInfo(this, displayMetric.windowSize.dimensionDp)
            withExtra3(displayMetric.windowSize.sizeDensityLog)
        }

        appLog.info(LogSubTagAppStart.DisplayRatio_DeviceDisplay_ActivityStart, "Display Ratio: " + displayMetric.displayRatio) {
            withExtra1(displayMetric.displayRatio.toString())
        }

        // Runs after all log entries are written.
        app.analyticsApiService.sendDisplaySize(displayMetric)
    }

    /**
     * let {} discards the return value so the override returns Unit.
     */
    override fun log(message: String) = crashlytics.log(message).let {}
    override fun log(tag: String, message: String) {
        // Prefixed as priority/tag message, using the debug priority name.
        crashlytics.log(LogUtil.logPriorityToString(Log.DEBUG) + "/" + tag + " " + message)
        if (DEBUG.LOG) {
            Log.i(tag, "Crashlytics: $message")
        }
    }

    override fun reportExceptionBeforeAppLogInit(t: Throwable) {
        // Also written to logcat as a warning, since the app log may not exist yet.
        Log.w(TAG, "Crashlytics.reportException: ", t)
        reportExceptionInner(t)
    }

    private fun reportExceptionInner(t: Throwable) {
        crashlytics.recordException(t)
        // Recorded after the exception, so this breadcrumb follows it in the log.
        crashlytics.log(TAG + ":Non-fatal exception reported - WARNING Crashlytics clears breadcrumbs on non-fatal: " + t.message)
        // The toast manager may still hold an uninitialized lateinit; the catch below swallows
        // that so reporting works during early startup.
        try {
            if (DEBUG.LOG) {
                toastManager.postToast("Dev-Error: Please check kibana", Toast.LENGTH_LONG)
            }
        } catch (e: UninitializedPropertyAccessException) {
            /** Toast has not been initialized yet */
        }
    }

    /**
     * Null is stored as "(null)" so the key is still written.
     */
    override fun setKey(keyName: String, value: String?) = crashlytics.setCustomKey(keyName, value ?: "(null)")
    override fun setKey(keyName: String, value: Boolean) = crashlytics.setCustomKey(keyName, value)
    override fun setKey(keyName: String, value: Long) = crashlytics.setCustomKey(keyName, value)
}
