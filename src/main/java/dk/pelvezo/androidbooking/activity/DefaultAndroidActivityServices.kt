/*
 * Gives an activity access to Android system services and to other apps through the
 * AndroidActivityServices interface. At construction it registers two accessibility listeners that
 * republish the TalkBack state through a shared flow on a main-thread coroutine scope. A lifecycle
 * observer removes both listeners and cancels that scope when the activity is destroyed. The other
 * methods read power and accessibility state, announce text, start intents for the store,
 * settings, email and other apps, and colour the status bar from trip colours.
 */
package dk.pelvezo.androidbooking.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.PowerManager
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagAccessibilityTalkBack
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagNavigation
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.model.trip.TripColors
import dk.pelvezo.androidbooking.util.IntentUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class DefaultAndroidActivityServices(
    app: AppComponent,
    override val activity: ComponentActivity,
    private val appLog: AppLog = app.appLog,
    accessibilityManager: AccessibilityManager = app.androidSystemServices.accessibilityManager,
    private val context: Context = activity.baseContext,
    private val appVersionInfo: AppVersionInfo = app.appVersionInfo,
): AndroidActivityServices {
    private val powerManager: PowerManager = app.androidSystemServices.powerManager
    /**
     * Created with no replay and no buffer, so a value emitted while nobody collects is dropped.
     * New collectors should read isAccessibilityTalkBackEnabled for the current state.
     */
    override val accessibilityTalkBackEnabledUpdates: MutableSharedFlow<Boolean> = MutableSharedFlow()
    /**
     * Listener callbacks launch their emits here so a slow collector never blocks the callback.
     * The scope is cancelled in onDestroy, which stops any emits still pending.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    init {
        // Publish the TalkBack state whenever accessibility or touch exploration changes
        val stateListener = AccessibilityManager.AccessibilityStateChangeListener {
            scope.launch {
                // Both listeners ignore the flag the system passes and re-read the combined
                // TalkBack state, so either kind of change publishes the same kind of value.
                accessibilityTalkBackEnabledUpdates.emit(isAccessibilityTalkBackEnabled)
            }
        }
        val touchListener = AccessibilityManager.TouchExplorationStateChangeListener {
            scope.launch {
                accessibilityTalkBackEnabledUpdates.emit(isAccessibilityTalkBackEnabled)
            }
        }
        accessibilityManager.addAccessibilityStateChangeListener(stateListener)
        accessibilityManager.addTouchExplorationStateChangeListener(touchListener)
        // Without this observer the accessibility manager would keep the listeners, and through
        // them this object and its activity, after the activity is gone.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                accessibilityManager.removeAccessibilityStateChangeListener(stateListener)
                accessibilityManager.removeTouchExplorationStateChangeListener(touchListener)
                scope.cancel()
            }
        })
    }

    /**
     * NONE skips locking, so both lazy views should only be touched from the main thread; the
     * window is read on first use, not at construction.
     */
    private val decorView: View by lazy(LazyThreadSafetyMode.NONE) { activity.window.decorView }
    /**
     * The parent of the android.R.id.content frame, one level above the app's own layout.
     */
    override val appScreenRoot: ViewGroup by lazy(LazyThreadSafetyMode.NONE) { decorView.findViewById<View>(android.R.id.content)?.parent as ViewGroup }

    override val isPowerSaveEnabled: Boolean
        get() = powerManager.isPowerSaveMode

    override val isAccessibilityTalkBackEnabled: Boolean
        get() = context.isAccessibilityTalkBackEnabled()

    override fun announceForAccessibility(message: String) {
        // Announcements are traced only in internal test builds.
        if(appVersionInfo.isInternalTest) {
            appLog.trace(LogSubTagAccessibilityTalkBack.Announce, "Announce: $message")
        }
        decorView.announceForAccessibility(message)
    }

    /**
     * Open the Play Store for the given appPackageName
     */
    override fun openPlayStore(appPackageName: String) {
        // Tries the market: scheme first; if no app handles it, opens the same package page at the
        // store's web address instead.
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
        }
    }

    override fun openAppSettings() {
        // A missing settings screen is ignored silently, unlike openEmailApp, which logs the
        // failure.
        try {
            val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package",
                activity.packageName, null))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }
        catch (e: ActivityNotFoundException) {}
    }

    override fun openEmailApp() {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_APP_EMAIL)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Any failure to start, not only a missing email app, is logged as a navigation warning,
        // and the method returns normally.
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            val appError = AppLogReportException("Failed to open email app", e)
            appLog.warn(LogTag.Navigation, appError) {
                withSubTag(LogSubTagNavigation.External)
            }
        }
    }

    override fun openFirebaseAppDistribution(): Boolean {
        return openExternalApp("dev.firebase.appdistribution")
    }

    override fun openExternalApp(appPackageName: String): Boolean {
        // Null when the package is not installed or has no launch activity; then nothing starts
        // and the method returns false.
        val launchIntent = activity.packageManager.getLaunchIntentForPackage(appPackageName)
        if(launchIntent != null) {
            activity.startActivity(launchIntent)
            return true
        }
        return false
    }

    override fun openExternalApp(appPackageName: String, intentAction: (Intent) -> Unit): Boolean {
        val launchIntent = activity.packageManager.getLaunchIntentForPackage(appPackageName)
        if(launchIntent != null) {
            // The caller may add extras or flags to the launch intent before it starts.
            intentAction(launchIntent)
            activity.startActivity(launchIntent)
            return true
        }
        return false
    }

    /**
     * Status bar text should be dark on light status bars and light on dark status bars.
     */
    override fun applyTheme(colors: TripColors) {
        // Assumes the activity already has a window; the non-null assertion throws otherwise.
        val window = activity.window!!
        applyThemeInWindow(window, colors)
    }

    override fun applyThemeInWindow(window: Window, colors: TripColors) {
        val statusBarColor = colors.navigation.background

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Average channel brightness on a 0 to 1 scale: navy (0, 0, 128) gives 128 / 255 / 3 ≈
        // 0.17, which is below 0.6, so the value is true; white gives 1.0, so it is false.
        val isLightBackground = (Color.red(statusBarColor) + Color.green(statusBarColor) + Color.blue(statusBarColor)) / 255f / 3 < 0.6f
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = statusBarColor
        val decorView = window.decorView
        var systemUiVisibility = decorView.systemUiVisibility
        // When isLightBackground is true the light-status-bar bit is cleared so icons draw light;
        // otherwise it is set so they draw dark. Other visibility bits are kept.
        systemUiVisibility = @Suppress("DEPRECATION") if (isLightBackground) {
            systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } else {
            systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        decorView.systemUiVisibility = systemUiVisibility
    }

    override fun gotoExternalUrl(url: String) {
        IntentUtil.gotoExternalUrl(activity, url)
    }
}
