package dk.pelvezo.androidbooking.activityServices.window

import android.os.Build
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

import dk.pelvezo.androidbooking.activity.LoggedActivity
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagAnimation
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.extensions.resetMarginLayoutParams
import dk.pelvezo.util.ExceptionUtil

/**
 * Controls how the activity window handles window insets and the soft keyboard,
 * either through app-controlled insets (API >= 30) or through the soft input mode.
 */
internal class DefaultWindowInsetAnimatorService(
    private val app: AppComponent,
    private val activity: LoggedActivity,
    private val appLog: AppLog = app.appLog
) :
    WindowInsetAnimatorService {

    companion object {
        // TODO: FIX Transition Manager to work rather than Animation-controller for onApplyWindowInsets and LayoutTransition events
        internal const val useTransitionManagerWhenNoInsetAnimation = false

        /**
         * Evaluated once when the class loads. It gates app-controlled insets, the margin reset
         * and whether the register methods return a controller.
         */
        val deviceSupportsWindowInsetsAppManagement: Boolean =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R // API 30, Android 11

        val doLog: Boolean = WindowInsetsAnimationController.doLog
    }


    private val rootViewMarginInsetType: Int = WindowInsetsCompat.Type.systemBars()

    private val window: Window = activity.window

    /**
     * Resolved on first use without locking, so it must stay on the UI thread. It is the parent of
     * the content view, the view that gets the inset margins.
     */
    private val appScreenRoot: ViewGroup by lazy(LazyThreadSafetyMode.NONE) {
        window.decorView.findViewById<View?>(android.R.id.content)
            ?.parent as ViewGroup
    }

    // Only a listener when transitions are used; otherwise the same as registering a null listener
    private val appRootDisabledWindowInsetsListener: OnApplyWindowInsetsListener? =
        if (useTransitionManagerWhenNoInsetAnimation) {
            // Starts a ChangeBounds transition before the default inset handling, so the bounds
            // change that follows is animated.
            OnApplyWindowInsetsListener { view: View, insets: WindowInsetsCompat ->
                TransitionManager.beginDelayedTransition(appScreenRoot, ChangeBounds())
                WindowInsetsCompat.toWindowInsetsCompat(view.onApplyWindowInsets(insets.toWindowInsets()))
            }
        } else null

    /**
     * Once the decor no longer fits system windows, the system bar insets become margins so
     * content stays clear of the bars. The insets are returned unconsumed so descendants still
     * receive them.
     */
    private val appRootWindowInsetsListener: OnApplyWindowInsetsListener =
        OnApplyWindowInsetsListener { view: View, windowInsets: WindowInsetsCompat ->
            val systemBarInsets: Insets = windowInsets.getInsets(rootViewMarginInsetType)
            view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = systemBarInsets.top
                leftMargin = systemBarInsets.left
                bottomMargin = systemBarInsets.bottom
                rightMargin = systemBarInsets.right
            }
            windowInsets
        }


    /**
     * Sets whether the window should be resized above the soft keyboard.
     * With a controller the insets are handled by the app, otherwise the soft input mode is used.
     */
    override fun setWindowResizeAboveKeyboard(resizeWindow: Boolean, windowController: WindowInsetsAnimationController?) {
        if (doLog) appLog.trace(LogSubTagAnimation.WindowInsets, "WindowInsetAnimatorService.setWindowResizeAboveKeyboard: windowController=$windowController: resizeWindow=$resizeWindow from ${ExceptionUtil.getCallingClassAndLine(1, false).className}")
        if (windowController != null) {
            updateInsetListenerForRootSystemBars(resizeWindow, windowController)
            // When not resizing, pan mode lets the keyboard slide the window up instead of
            // overlapping the focused field.
            if (!resizeWindow) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            }
        } else {
            // Without a controller, app control is always turned off, and the soft input mode
            // alone decides resize or pan.
            updateInsetListenerForRootSystemBars(false)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && resizeWindow == true) {
                appLog.warn(LogSubTagAnimation.WindowInsets, "We should use WindowInsets with app-controlled keyboard on API >= 30 for keyboard resize above window")
            }
            this.window.setSoftInputMode(
                if (resizeWindow) WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                else WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            )
        }
    }


    /**
     * @param windowController is told whether app control is enabled
     */
    private fun updateInsetListenerForRootSystemBars(
        enableAppControl: Boolean,
        windowController: WindowInsetsAnimationController? = null
    ) {
        if (doLog) appLog.trace(LogSubTagAnimation.WindowInsets, "WindowInsetAnimatorService.updateInsetListenerForRootSystemBars(enableAppControl = $enableAppControl, windowController = $windowController)")
        // App control needs API 30 even when requested. The controller is still told the requested
        // value, not this result.
        val enabled = enableAppControl == true && deviceSupportsWindowInsetsAppManagement
        val appScreenRoot = this.appScreenRoot

        // Must run before the listener swap: decor fitting and margin insets must not both apply,
        // or the bar space would be counted twice.
        WindowCompat.setDecorFitsSystemWindows(window, !enabled)

        if (enabled) {
            ViewCompat.setOnApplyWindowInsetsListener(appScreenRoot, appRootWindowInsetsListener)
        } else {
            if (doLog) appLog.trace(LogSubTagAnimation.WindowInsets, "WindowInsetAnimatorService.updateInsetListenerForRootSystemBars: topMargin=${(appScreenRoot.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin}")
            ViewCompat.setOnApplyWindowInsetsListener(appScreenRoot, appRootDisabledWindowInsetsListener)

            // Release layout margins that might have been set
            if (deviceSupportsWindowInsetsAppManagement) {
                // Margins can only have been set on API 30+, since the listener is installed only
                // there.
                appScreenRoot.resetMarginLayoutParams()
            }
        }

        // TODO: CHANGE layoutMargin ==> paddings in order inner layouts to keep background graphics as they might wish to look the same as e.g. statusBar background ;-)

        windowController?.apply { updateEnabled(enableAppControl) }

    }

    /**
     * Creates a controller using TransitionManager animation.
     * @return null when the device does not support app-managed window insets
     */
    override fun registerWindowInsetControllerForFullScreen(rootView: View): WindowInsetsAnimationController? =
        if (!deviceSupportsWindowInsetsAppManagement) null
        else WindowInsetsAnimationController(app, rootView, activity, WindowInsetKeyboardAnimationType.TransitionManager, WindowInsetKeyboardLayoutType.ResizeAbove, rootViewMarginInsetType)


    /**
     * Creates a controller using the given animation type.
     * @return null when the device does not support app-managed window insets
     */
    override fun registerWindowInsetController(
        rootView: View,
        animationType: WindowInsetKeyboardAnimationType
    ): WindowInsetsAnimationController? {
        // Same as the full-screen variant, except the caller picks the animation type.
        return if (deviceSupportsWindowInsetsAppManagement) WindowInsetsAnimationController(app, rootView, activity, animationType, WindowInsetKeyboardLayoutType.ResizeAbove, rootViewMarginInsetType)
        else null
    }


}
