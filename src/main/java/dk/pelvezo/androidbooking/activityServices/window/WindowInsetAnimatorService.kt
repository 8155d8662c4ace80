package dk.pelvezo.androidbooking.activityServices.window

import android.view.View

/**
 * Wrapper to @see android.view.WindowInsets to allow animation-controlling
 */
interface WindowInsetAnimatorService {
    /**
     * Needs no activity, because it is the same API 30 check that makes the register methods
     * return null. Callers can test it before registering a controller.
     */
    fun isDeviceSupported(): Boolean = DefaultWindowInsetAnimatorService.deviceSupportsWindowInsetsAppManagement // TODO: Move property into interface like other APIs

    /**
     * @param resizeWindow whether the window should be resized above the keyboard
     */
    fun setWindowResizeAboveKeyboard(
        resizeWindow: Boolean,
        windowController: WindowInsetsAnimationController?,
    )


    /**
     * @return a controller, or null when the device does not support app-managed window insets
     */
    fun registerWindowInsetController(rootView: View, animationType: WindowInsetKeyboardAnimationType = WindowInsetKeyboardAnimationType.SyncedPushUpAnimation): WindowInsetsAnimationController?


    /**
     * @return a controller, or null when the device does not support app-managed window insets
     */
    fun registerWindowInsetControllerForFullScreen(rootView: View): WindowInsetsAnimationController?
}
