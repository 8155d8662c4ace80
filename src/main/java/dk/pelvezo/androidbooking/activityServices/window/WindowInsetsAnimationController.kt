/*
 * Keeps rootView's margins in step with the keyboard insets and animates the resulting change in
 * one of several ways. updateEnabled and updateAnimationType pass an (animation type, layout type)
 * pair through pendingAnimationTypeGuard to pendingAnimationTypeUpdateAction, which stores the
 * pair, installs the apply-insets listener and picks the matching animation setup. The listener
 * sets rootView's margins from the keyboard insets and consumes the insets. For
 * SyncedPushUpAnimation and HeightAnimation, the inner callback measures how far rootView's bottom
 * moved and animates translationY or height from that delta back to zero. The callback's onStart
 * and onEnd bracket each animation with takeLock and releaseAndApplyPending on the same guard.
 */
package dk.pelvezo.androidbooking.activityServices.window

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.transition.TransitionManager
import dk.pelvezo.androidbooking.activity.LoggedActivity
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagAnimation
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.extensions.resetMarginLayoutParams
import dk.pelvezo.androidbooking.util.PendingActionGuard
import dk.pelvezo.util.MathUtil

/**
 * Synchronize window insets and keyboard animation.
 * Registered on rootView
 */
class WindowInsetsAnimationController(
    private val app: AppComponent,
    private val rootView: View, // Important is rootViewMarginInsetType is matching this rootView!
    private val activity: LoggedActivity,
    defaultAnimationType: WindowInsetKeyboardAnimationType = WindowInsetKeyboardAnimationType.SyncedPushUpAnimation,
    defaultWindowKeyboardLayoutType: WindowInsetKeyboardLayoutType = WindowInsetKeyboardLayoutType.ResizeAbove,
    private val rootViewMarginInsetType: Int,

    private val appLog: AppLog = app.appLog
) {
    companion object {
        private var idGenerator = 0
        val doLog = false
        const val useAndroidBugFix = false // fix for buggy window inset animations
    }
    /**
     * Each instance takes the next number from the shared counter, so log lines and toString can
     * tell controllers apart.
     */
    private val id = idGenerator ++

    private var animationType = defaultAnimationType
    private var windowKeyboardLayoutType = defaultWindowKeyboardLayoutType
    /**
     * True only in Disabled layout mode, which makes the insets listener pass insets through
     * untouched.
     */
    private val isDisabled get() = windowKeyboardLayoutType == WindowInsetKeyboardLayoutType.Disabled

    /**
     * Its dispatchType goes to the super constructor of the inner callback when that callback is
     * created.
     */
    private val animatorDispatch = WindowInsetAnimatorDispatch.DISPATCH_MODE_STOP
    private val viewGroupTransitionType = 4

    /**
     * Turns off on rootView's LayoutTransition the type that ViewGroupLayoutTransition enables,
     * and does nothing if no transition is set; the cast throws if rootView is not a ViewGroup.
     */
    private fun clearViewGroupTransitionType() = (rootView as ViewGroup).layoutTransition?.disableTransitionType(viewGroupTransitionType)
    /**
     * One callback instance serves both synced animation types; it reads animationType while
     * running to choose between height and translation.
     */
    private val insetSynchronizedViewAnimator = WindowInsetsAnimationWithTranslation()
    private val pendingAnimationTypeGuard = PendingActionGuard<Pair<WindowInsetKeyboardAnimationType, WindowInsetKeyboardLayoutType>>()


    /**
     * The only place that registers the listener and the animator, so the constructor defaults
     * take effect only once an update call leads here.
     */
    private val pendingAnimationTypeUpdateAction = { pendingAnimationType: Pair<WindowInsetKeyboardAnimationType, WindowInsetKeyboardLayoutType> ->
        animationType = pendingAnimationType.first
        windowKeyboardLayoutType = pendingAnimationType.second
        if (doLog) {
            appLog.trace(LogSubTagAnimation.WindowInsets,"WindowInsetsListener($id): Pending Register ($id)")
        }
        registerInsetListener()
        registerForAnimationType(animationType, windowKeyboardLayoutType)
    }



    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Public functions
    ////////////////////////////////////////////////////////////////////////////////////////////////

    fun updateEnabled(enable: Boolean) {
        // This local shadows the field and the current animationType is kept, so only the enabled
        // state changes.
        val windowKeyboardLayoutType = if (enable) WindowInsetKeyboardLayoutType.ResizeAbove else WindowInsetKeyboardLayoutType.Disabled
        pendingAnimationTypeGuard.applyGuarded(Pair(animationType, windowKeyboardLayoutType), pendingAnimationTypeUpdateAction)
    }

    fun updateAnimationType(animationType: WindowInsetKeyboardAnimationType) {
        // The layout type is always ResizeAbove, so changing the animation type also re-enables a
        // disabled controller.
        pendingAnimationTypeGuard.applyGuarded(Pair(animationType, WindowInsetKeyboardLayoutType.ResizeAbove), pendingAnimationTypeUpdateAction)
    }


    private fun registerInsetListener() {
        // On devices without this support, neither the listener nor any animator is installed.
        if (!DefaultWindowInsetAnimatorService.deviceSupportsWindowInsetsAppManagement) { return }
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, windowInsets ->
            if (isDisabled) {
                if (doLog) {
                    appLog.trace(LogSubTagAnimation.WindowInsets,"WindowInsetsListener($id) Disabled")
                }
                // Returning the insets unchanged lets child views handle them as usual.
                return@setOnApplyWindowInsetsListener windowInsets
            }
            val keyboardInsets = windowInsets.forKeyboard()
            val navigationInsets = windowInsets.forNavigation()
            val rvInsets = windowInsets.getInsets(rootViewMarginInsetType)
            // A local copy keeps this whole pass on one animation type.
            val animationType = animationType

            // The bottom margin is keyboard height minus rootView's own bottom inset, e.g.
            // keyboard bottom 900 and rvInsets bottom 120 give 780; with the keyboard hidden it is
            // 0.
            val bottomInsets = if (keyboardInsets.bottom > 0) (keyboardInsets.bottom - rvInsets.bottom) else 0
            // A missing or non-margin layout params counts as a margin of 0, so a first keyboard
            // height of 780 counts as a change.
            val sizeChanged = ((rootView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) != bottomInsets

            if (animationType == WindowInsetKeyboardAnimationType.TransitionManager && sizeChanged) {
                // Starting a delayed transition only when the margin really changes makes the
                // margin update below animate.
                TransitionManager.beginDelayedTransition(rootView as ViewGroup) // only automatically for TransitionManager. Other animationType control themselves
            }
            // Every other type clears the transition type enabled at 145, so switching away stops
            // animated layout changes.
            if (animationType != WindowInsetKeyboardAnimationType.ViewGroupLayoutTransition) {
                clearViewGroupTransitionType()
            }

            // Margins are written only in ResizeAbove mode; the top, left and right come straight
            // from the keyboard insets.
            if (windowKeyboardLayoutType == WindowInsetKeyboardLayoutType.ResizeAbove) {
                (rootView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = keyboardInsets.top
                    leftMargin = keyboardInsets.left
                    rightMargin = keyboardInsets.right
                    bottomMargin = bottomInsets
                    rootView.layoutParams = this
                }
            }
            if (doLog) {
                appLog.trace(LogSubTagAnimation.WindowInsets,"""WindowInsetsListener($id) Applied bottomInsets=$bottomInsets
                    | keyboardInsets=$keyboardInsets
                    | NavigationInsets=$navigationInsets
                    | SystemBarsInsets=$rvInsets (rootView insets)""".trimMargin())
            }

            // Consumed insets are not passed on to rootView's children, since rootView has already
            // applied them as margins.
            WindowInsetsCompat.CONSUMED
        }
    }



    private fun registerForAnimationType(animationType: WindowInsetKeyboardAnimationType, windowKeyboardLayoutType: WindowInsetKeyboardLayoutType) {
        if (!DefaultWindowInsetAnimatorService.deviceSupportsWindowInsetsAppManagement) { return }
        when (windowKeyboardLayoutType) {
            WindowInsetKeyboardLayoutType.Disabled -> {
                if (doLog) {
                    appLog.trace(LogSubTagAnimation.WindowInsets,"${this.TAG}($id): Disable, topMargin=${(rootView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin}")
                }
                // Disabling removes the animation callback before the margins are reset, so no
                // running callback moves the view again.
                clearInsetAnimator(animationType)
                rootView.resetMarginLayoutParams()
            }
            WindowInsetKeyboardLayoutType.ResizeAbove -> {
                when (animationType) {
                    // NoAnimation needs no callback: the margin change from the listener applies
                    // at once.
                    WindowInsetKeyboardAnimationType.NoAnimation        -> clearInsetAnimator(animationType)
                    // The TransitionManager animation is started by the insets listener, so no
                    // callback is needed here.
                    WindowInsetKeyboardAnimationType.TransitionManager  -> clearInsetAnimator(animationType)
                    WindowInsetKeyboardAnimationType.SyncedPushUpAnimation,
                    WindowInsetKeyboardAnimationType.HeightAnimation    -> registerInsetAnimator(animationType, insetSynchronizedViewAnimator)
                    // A new LayoutTransition replaces any existing one, with only this transition
                    // type enabled.
                    WindowInsetKeyboardAnimationType.ViewGroupLayoutTransition -> {
                        clearInsetAnimator(animationType)
                        (rootView as ViewGroup).layoutTransition = LayoutTransition().apply {
                            enableTransitionType(viewGroupTransitionType)
                        }
                    }
                }
            }
        }
    }


    private fun registerInsetAnimator(type: WindowInsetKeyboardAnimationType, callback: WindowInsetsAnimationCompat.Callback?) {
        if (doLog) {
            callback?.run { appLog.trace(LogSubTagAnimation.WindowInsets, "${this@WindowInsetsAnimationController.TAG}($id) Register InsetAnimator: animationType=$type") }
        }
        // Passing null removes any callback previously set on rootView; the same path serves
        // registering and clearing.
        ViewCompat.setWindowInsetsAnimationCallback(rootView, callback)
    }

    private fun clearInsetAnimator(type: WindowInsetKeyboardAnimationType) {
        if (doLog) {
            appLog.trace(LogSubTagAnimation.WindowInsets,"${this.TAG}($id) Clear InsetAnimator")
        }
        registerInsetAnimator(type, null)
    }


    /**
     * Runs only for SyncedPushUpAnimation and HeightAnimation, the two types that call
     * registerInsetAnimator with it.
     */
    inner class WindowInsetsAnimationWithTranslation : WindowInsetsAnimationCompat.Callback(animatorDispatch.dispatchType) {
        /**
         * rootView.bottom captured in onPrepare, before the new margins are laid out.
         */
        private var startViewOffset = 0
        private var startAnimationDeltaOffset = 0

        /**
         * Heights before and after the inset layout, read only in HeightAnimation mode.
         */
        private var startHeight = 0
        private var endHeight = 0

        // post animation compensation (for HeightAnimation)
        private var animationAdjustmentOffset = 0
        private var interpolateAdjustmentStart = 0f
        private var lastKeyboardSize = 0
        private var lastInterpolation = 0f

        /**
         * Runs before the new insets are laid out, so rootView.bottom and height here are still
         * the old values.
         */
        override fun onPrepare(animation: WindowInsetsAnimationCompat) { // called before running animation
            startViewOffset = rootView.bottom
            if (animationType == WindowInsetKeyboardAnimationType.HeightAnimation) {
                startHeight = rootView.height
            }
        }

        /**
         * By this point the margins from the listener have been laid out, so the difference from
         * onPrepare is the full distance to animate.
         */
        override fun onStart(animation: WindowInsetsAnimationCompat, bounds: WindowInsetsAnimationCompat.BoundsCompat): WindowInsetsAnimationCompat.BoundsCompat { // called before onProgress for each animation
            // The lock is taken here and released in onEnd, so type updates made in between go
            // through the guard while the view is being moved.
            pendingAnimationTypeGuard.takeLock()
            // E.g. bottom 2000 before and 1220 after a 780 margin gives a delta of 780; hiding the
            // keyboard gives -780.
            startAnimationDeltaOffset = startViewOffset - rootView.bottom
            if (animationType == WindowInsetKeyboardAnimationType.HeightAnimation) {
                endHeight = rootView.height
            }
            if (doLog) {
                appLog.trace(LogSubTagAnimation.WindowInsets,
                    "WindowInsetsAnimationCallback($id).onStart: animating $startViewOffset" +
                            " -> ${rootView.bottom} (delta=$startAnimationDeltaOffset), bounds.bottom=${bounds.lowerBound.bottom}-${bounds.upperBound.bottom}  bounds: $bounds")
            }
            return super.onStart(animation, bounds)
        }

        override fun onProgress(insets: WindowInsetsCompat, runningAnimations: List<WindowInsetsAnimationCompat>): WindowInsetsCompat {
            // Only an animation whose type mask includes the IME is followed; other inset
            // animations leave the view alone.
            val runningAnimation = runningAnimations.firstOrNull { anim ->
                (anim.typeMask and WindowInsetsCompat.Type.ime()) != 0
            }
            if (null == runningAnimation) {
                // Det er ikke keyboard der animeres - TBD: kan vi checke os frem til hvad der animeres?
                return insets
            }
            val keyboardInsets = insets.forKeyboard()

            if (doLog) {
                appLog.trace(LogSubTagAnimation.WindowInsets,
                    "WindowInsetsAnimationCallback($id): Keyboard onProgress translationY=" + rootView.translationY +
                        " -  insets.bottom=" + keyboardInsets.bottom + ", " + runningAnimations) {
                        withExtraNumber1(rootView.translationY.toInt())
                        withExtraNumber2(keyboardInsets.bottom)
                    }
            }

            // find offset position of the view for this animation progress step
            //    (adjusting between 0 to startAnimationDeltaOffset range so it ease out)
            val viewOffset = MathUtil.interpolateY(runningAnimation.interpolatedFraction, startAnimationDeltaOffset * 1f, 0f) + 0f

            // In HeightAnimation mode the view is resized each frame instead of moved, e.g.
            // endHeight 1220 plus an offset of 780 gives 2000, shrinking toward 1220 as the offset
            // reaches zero.
            if (animationType == WindowInsetKeyboardAnimationType.HeightAnimation) {
                rootView.layoutParams.height = endHeight + viewOffset.toInt()
                rootView.requestLayout()
                if (doLog) {
                    appLog.trace(LogSubTagAnimation.WindowInsets,"WindowInsetsAnimationCallback($id): animated height: ${endHeight + viewOffset.toInt()}, startHeight=$startHeight, endHeight=$endHeight")
                }
            } else {
                // The offset moves the view, already laid out at its new size, back toward its old
                // position and lets it follow the keyboard as the offset goes to zero.
                rootView.translationY = viewOffset
                // useAndroidBugFix is a const false, so this dispatch never runs as written. The compat
                // animations have no platform form, so none are passed on.
                if (useAndroidBugFix) {
                    activity.window.decorView.also { decorView ->
                        decorView.dispatchWindowInsetsAnimationProgress(insets.toWindowInsets()!!, emptyList())
                    }
                }
            }
            lastInterpolation = runningAnimation.interpolatedFraction

            return insets
        }

        private fun adjustInsetForKeyboard(controller: WindowInsetsAnimationController, insets: Insets, currentKeyboardSize: Int) { // not used
            val lastKeyboardSize = lastKeyboardSize
            val message = if (currentKeyboardSize != lastKeyboardSize && currentKeyboardSize > 0) {
                if (lastInterpolation < 1f) {
                    // only re-dimension once for each interpolation
                    val deltaOffset = (currentKeyboardSize - lastKeyboardSize)
                    animationAdjustmentOffset += deltaOffset
                    interpolateAdjustmentStart = lastInterpolation
                    val view = controller.rootView
                    (view.layoutParams as ViewGroup.MarginLayoutParams).also {
                        it.bottomMargin += deltaOffset
                        view.layoutParams = it
                    }
                    this.lastKeyboardSize = currentKeyboardSize
                    "Updated insets (adjustmentBottom=$deltaOffset, "
                } else {
                    "Same insets"
                }
            } else {
                "Same insets"
            }
            if (doLog) {
                controller.appLog.trace(LogSubTagAnimation.WindowInsets, """WindowInsetsAnimationCallback(${controller.id}): $message, Keyboard onProgress translationY=${controller.rootView.translationY}
                        | insets.bottom=${insets.bottom}
                        | current keyboard height $currentKeyboardSize""".trimMargin()) {
                    withExtraNumber1(controller.rootView.translationY.toInt())
                    withExtraNumber2(insets.bottom)
                    withExtraNumber3(currentKeyboardSize)
                }
            }
        }

        override fun onEnd(animation: WindowInsetsAnimationCompat) {
            super.onEnd(animation)
            if (doLog) {
                appLog.trace(LogSubTagAnimation.WindowInsets, "WindowInsetsAnimationCallback($id): Keyboard onEnd, rootView.translationY=${rootView.translationY}")
            }
            if (animationType == WindowInsetKeyboardAnimationType.HeightAnimation) {
                // Drops the fixed height from the last frame so later layouts are not pinned to
                // it.
                rootView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                rootView.requestLayout()
            }
            // Called after the height reset, so any type change handed to the guard while the lock
            // was held applies to a view in its final layout.
            pendingAnimationTypeGuard.releaseAndApplyPending()
        }
    }

    /**
     * Uses the same id that appears in the log lines.
     */
    override fun toString() = "WindowInsetsAnimationController($id)"
}
