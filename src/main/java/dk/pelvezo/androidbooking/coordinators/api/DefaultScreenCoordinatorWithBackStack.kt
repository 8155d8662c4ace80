package dk.pelvezo.androidbooking.coordinators.api

import android.util.Log

import dk.pelvezo.androidbooking.activityServices.window.WindowInsetsAnimationController
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagAnimation
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.application.injection.ActivityServiceComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.coordinators.backstack.ScreenBackStack
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.main.ScreenKey
import dk.pelvezo.androidbooking.server.error.ErrorService
import dk.pelvezo.androidbooking.util.coroutines.completeCallback.CoroutineOnCompleteCallback

/* Screen coordinator placed on a backStack, with the following features:
   - setWindowResizeAboveKeyboard: Setting that adjust resize of window when the soft keyboard is shown
   - navigateToWithPush, navigateToWithReplaceAll, navigateBack
 */
abstract class DefaultScreenCoordinatorWithBackStack<
        K : ScreenKey,
        T : ScreenCoordinatorBackStackView<K>>
    (
    app: ActComponent,
    val backStack: ScreenBackStack<K, T>,
    isBackAllowed: Boolean = true,
    isAndroidBackDisabled: Boolean = false,
    val errorServiceCard: ErrorService = app.errorServiceCard(app),
) : DefaultScreenCoordinator<K>(
    app as ActivityServiceComponent, isBackAllowed, isAndroidBackDisabled
),
    ScreenCoordinatorBackStackView<K> {
    /*
        Desired KeyboardResize flag set by subClass,
        applied to the window when the coordinator is on screen.
     */
    private var resizeWindowAboveKeyboard: Boolean = false

    /**
     * One tag per back stack name, so verbose logs can be filtered by stack.
     */
    private val logTag = "Coordinator${backStack.name}"

    /** Closure with viewModel update actions that returned false (not yet executed),
     * executed again onPresentOnScreen.
     */
    private val pendingUpdates: MutableList<() -> Boolean> = mutableListOf()

    //---- Completed in onDestroy, resumes awaitClose
    private val onCloseCallback = CoroutineOnCompleteCallback()

    //---- Service for KeyboardResize experiment ---->

    //Window controller used for custom KeyboardResize
    var windowController: WindowInsetsAnimationController? = null

    /** Stores the KeyboardResize flag, warns if the windowController is missing on a supported device.
     */
    final override fun setWindowResizeAboveKeyboard(enableResize: Boolean) {
        // The warning is only raised when enabling resize on a supported device without a
        // controller. The flag is stored anyway, so a controller assigned later is used on the
        // next apply.
        if (windowController == null && enableResize && windowInsetAnimatorService.isDeviceSupported()) {
            appLog.warn(
                LogSubTagAnimation.WindowInsets,
                "Missing windowController for ResizeAboveKeyboard") {
                this.toast()
            }
        }
        resizeWindowAboveKeyboard = enableResize
    }

    final override fun withWindowResizeAboveKeyboard() {
        setWindowResizeAboveKeyboard(true)
    }

    override fun withoutWindowResizeAboveKeyboard() {
        setWindowResizeAboveKeyboard(false)
    }

    /** KeyboardResize support for custom window resize, controlled by calling setWindowResizeAboveKeyboard
     */
    override fun applyCurrentWindowKeyboardResizeMode() {
        // Off screen, only the flag is kept. onPresentOnScreen applies it again, so a mode set
        // before presenting still takes effect.
        if (this.isOnScreen()) {
            windowInsetAnimatorService.setWindowResizeAboveKeyboard(resizeWindowAboveKeyboard, windowController)
        } else {
            Log.d(TAG, "applyCurrentWindowKeyboardResizeMode skipped, not on screen (yet)")
        }
    }

    //--- Lifecycle Events >>>

    override fun onPresentOnScreen() {
        if (DEBUG.LOG_METHODS_COORDINATORS) Log.v(logTag, "$screenKey: onPresentOnScreen")

        // super runs first so isOnScreen() is already true when the resize mode is applied and
        // pending updates run.
        super.onPresentOnScreen()

        // See - comments for method
        applyCurrentWindowKeyboardResizeMode()

        // Execute view model updates that could not be done before the screen was on screen
        executePendingViewModelUpdates()
    }

    //Not the active view anymore.
    override fun onLeaveScreen() {
        if (DEBUG.LOG_METHODS_COORDINATORS) Log.v(logTag, "$screenKey: onLeaveScreen")
        super.onLeaveScreen()
    }

    override fun onDestroy() {
        // Resumes awaitClose callers before super clears the flags and destroys the
        // auto-destroyables.
        sendCompletionToCloseCallback()
        super.onDestroy()
    }

    /**
     * Logs a click on [button] of this screen, under this back stack's name.
     */
    protected fun logClick(button: Any) = appLog.logClick(screenKey, button, backStack.name)

    //--- Navigation Feature  >>> ---->

    /**
     * Navigates back if back is allowed. Returns true if back is allowed or android back is disabled.
     */
    override fun onBackPressed(): Boolean {
        if (DEBUG.LOG_METHODS_COORDINATORS) Log.v(logTag, "$screenKey: onBackPressed")
        appLog.debug(LogTag.Navigation,
            "${TAG}: Click button: onBackPressed", logClick(backStack.name, "onBackPressed"))
        if (this.isBackAllowed()) {
            navigateBack()
        }
        // True means consumed: either this navigated back, or back is disabled and the event is
        // swallowed. False leaves the event to Android.
        return isBackAllowed() || isAndroidBackDisabled()
    }

    /**
     * Move this coordinator off the backStack, if it is on top of the backStack.
     */
    override fun navigateBack() {
        if (DEBUG.LOG_METHODS_COORDINATORS) Log.v(logTag, "$screenKey: navigateBack")
        // Only pops when this coordinator is the top, so a call from a covered coordinator cannot
        // pop another screen.
        val isTop = backStack.top()?.screenKey == this.screenKey
        if (isTop) backStack.goBack()
    }

    /**
     * Move this and any coordinators above it off the backStack, if it is in the backStack.
     */
    override fun navigateBackFromChildren() {
        if (DEBUG.LOG_METHODS_COORDINATORS) Log.v(logTag, "$screenKey: navigateBackFromChildren")
        // Does nothing when the key is not on the stack.
        if (backStack.containsKey(screenKey)) backStack.popToIncluding(screenKey)
    }

    override fun navigateToWithPush() {
        if (DEBUG.LOG_METHODS_COORDINATORS) Log.v(logTag, "$screenKey: navigateToWithPush")
        backStack.push(thisCoordinator)
    }

    override fun navigateToWithReplaceAll() {
        if (DEBUG.LOG_METHODS_COORDINATORS) Log.v(logTag, "$screenKey: navigateToWithReplaceAll")
        backStack.popAllAndPush(thisCoordinator)
    }

    /** Execute the update action, keep it as pending if it returns false.
     *  If clearLast is true, earlier pending updates are dropped first.
     */
    fun executeViewModelUpdateActionWithPending(clearLast: Boolean, updateAction: () -> Boolean) {
        // Drops older pending actions when the new action supersedes them.
        if (clearLast) {
            pendingUpdates.clear()
        }
        // The action always runs at once, even off screen. Only a false result is kept for a retry
        // in onPresentOnScreen.
        if (!updateAction()) {
            pendingUpdates.add(updateAction)
        }
    }

    private fun executePendingViewModelUpdates() {
        // Iterates a copy, so the list can be cleared first and failed actions added back in their
        // original order.
        val updateList = pendingUpdates.toList() // Immutable
        pendingUpdates.clear()
        updateList.forEach {
            val isUpdated = it()
            if (!isUpdated) {
                // Needed again, so add back to pendingUpdates
                pendingUpdates.add(it)
            }
        }
    }

    //--- Accessibility TalkBack functionalities

    override fun announceForAccessibilityWithTalkBack(message: String) {
        activityServices.announceForAccessibility(message)
    }

    override fun announceForAccessibilityWithTalkBack(messageId: Int) {
        announceForAccessibilityWithTalkBack(messageId.resToString())
    }

    //--- Await close of this coordinator

    suspend fun navigateToWithPushAndAwaitClose() {
        // Pushes first, then suspends until this coordinator's onDestroy runs.
        navigateToWithPush()
        awaitClose()
    }

    /** Suspends until this coordinator is destroyed.
     */
    suspend fun awaitClose() {
        onCloseCallback.await()
    }

    /** This call is made from 'onDestroy', so 'awaitClose' can be resumed.
     */
    private fun sendCompletionToCloseCallback() {
        onCloseCallback.onComplete()
    }

    /*--- This coordinator as the view type used on the backStack.
     */
    abstract val thisCoordinator: T
}
