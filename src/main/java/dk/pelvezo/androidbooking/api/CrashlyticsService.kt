/*
 * Crash-reporting contract: device and start-time keys, screen size keys with matching log
 * entries, user identity, breadcrumb messages, early exception reporting, and custom keys typed as
 * text, boolean or number.
 */
package dk.pelvezo.androidbooking.api

import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.DeviceSecurityTools
import dk.pelvezo.androidbooking.application.DisplayMetricsCache
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.managers.profile.model.Profile

interface CrashlyticsService {
    fun setApplicationStartCrashInfo(appVersionInfo: AppVersionInfo, deviceSecurityTools: DeviceSecurityTools)

    fun setScreenSizeForCrashlyticsKeysAndLog(app: AppComponent, displayMetric: DisplayMetricsCache)

    fun logUser(appVersionInfo: AppVersionInfo, profile: Profile?)
    fun log(message: String)
    fun log(tag: String, message: String)
    fun reportExceptionBeforeAppLogInit(t: Throwable)

    fun setKey(keyName: String, value: String?)
    fun setKey(keyName: String, value: Boolean)
    fun setKey(keyName: String, value: Long)

    companion object {
        // Custom key name shared as a constant for callers of setKey.
        const val KEY_NAME_BUGGY_ANDROID_RESOURCE_ERROR = "BuggyAndroidResourceError"
    }
}
