package dk.pelvezo.androidbooking.activity

import android.content.Intent
import android.view.ViewGroup
import android.view.Window
import androidx.activity.ComponentActivity
import dk.pelvezo.androidbooking.model.trip.TripColors
import kotlinx.coroutines.flow.SharedFlow

/**
 * Services of the current activity: accessibility, power state, theme, and opening other apps.
 */
interface AndroidActivityServices {
    val activity: ComponentActivity

    /**
     * Emits the TalkBack state when accessibility or touch exploration changes.
     */
    val accessibilityTalkBackEnabledUpdates: SharedFlow<Boolean>

    /**
     * The parent of the activity's content view.
     */
    val appScreenRoot: ViewGroup

    val isPowerSaveEnabled: Boolean

    val isAccessibilityTalkBackEnabled: Boolean

    fun announceForAccessibility(message: String)

    fun openPlayStore(appPackageName: String)

    fun openAppSettings()

    fun openEmailApp()

    /**
     * Returns false when the app is not installed.
     */
    fun openFirebaseAppDistribution(): Boolean

    fun openExternalApp(appPackageName: String): Boolean

    /**
     * intentAction may change the launch intent before it is started.
     */
    fun openExternalApp(appPackageName: String, intentAction: (Intent) -> Unit): Boolean

    fun applyTheme(colors: TripColors)

    fun applyThemeInWindow(window: Window, colors: TripColors)

    fun gotoExternalUrl(url: String)
}
