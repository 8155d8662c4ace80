/*
 * Tracks a screen coordinator's lifecycle in three flags (alive, on screen, enter animation
 * complete) as the navigation layer calls onCreate, onPresentOnScreen,
 * onPresentOnScreenAnimationComplete, onLeaveScreen and onDestroy, logging each call when the
 * debug switch is on. Its activity-scoped services default to the values held by the injected
 * component. It also serves as an AutoDestroyManager by delegating to a single
 * DefaultAutoDestroyManager: subclasses register animators, jobs and other AutoDestroyables, and
 * onDestroy tears them down. The flags change only in these lifecycle methods, so subclasses that
 * override them must call super.
 */
package dk.pelvezo.androidbooking.coordinators.api

import android.animation.Animator

import dk.pelvezo.androidbooking.activity.AndroidActivityServices
import dk.pelvezo.androidbooking.activity.AndroidBookingServices
import dk.pelvezo.androidbooking.activityServices.keyboard.KeyboardActivityService
import dk.pelvezo.androidbooking.activityServices.window.WindowInsetAnimatorService
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagNavigation
import dk.pelvezo.androidbooking.application.injection.ActivityServiceComponent
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.configuration.DebugConfig
import dk.pelvezo.androidbooking.gui.viewmodel.main.ScreenKey
import dk.pelvezo.androidbooking.messagedialog.DialogCreator
import dk.pelvezo.androidbooking.util.AssertThread
import dk.pelvezo.androidbooking.util.coroutines.LifecycleCoroutineScope2

import kotlinx.coroutines.Job

abstract class DefaultScreenCoordinator<K : ScreenKey>(
    app: ActivityServiceComponent,
    isBackAllowed: Boolean,
    isAndroidBackDisabled: Boolean,

    //--- Injected dependencies from activityScoped >>>
    val activityLifecycleScope: LifecycleCoroutineScope2 = app.activityLifecycleScope,
    val activityServices: AndroidActivityServices = app.activityServices,
    val androidBookingServices: AndroidBookingServices = app.androidBookingServices,
    protected val windowInsetAnimatorService: WindowInsetAnimatorService = app.windowInsetAnimatorService,
    protected val keyboardService: KeyboardActivityService = app.keyboardActivityService,
    val dialogCreator: DialogCreator = app.dialogCreator,
    val appLog: AppLog = app.appLog,
    protected val debug: DebugConfig = app.debugConfig,
) : ScreenCoordinator<K>, AutoDestroyManager {
    /**
     * Starts false, so a newly constructed coordinator reports not alive until onCreate runs.
     */
    private var alive = false

    //The coordinator is on screen (not necessarily with the animation complete)
    private var onScreen = false

    //Did the onScreen transition animation complete.
    private var onScreenAnimationComplete = false

    /**
     * Fixed at construction; there is no setter, so a coordinator cannot change its back policy
     * later.
     */
    private val backAllowed = isBackAllowed

    private val androidBackDisabled = isAndroidBackDisabled

    init {
        AssertThread.ui()
    }

    override fun isBackAllowed(): Boolean = backAllowed

    /**
     * Protected so subclasses can combine it with isBackAllowed when deciding whether a back press
     * is consumed.
     */
    protected fun isAndroidBackDisabled(): Boolean = androidBackDisabled

    //The coordinator is alive (between onCreate and onDestroy).
    final override fun isAlive(): Boolean = alive

    //The coordinator is on screen (not necessarily with the animation complete)
    final override fun isOnScreen(): Boolean = onScreen

    //Did the onScreen transition animation complete.
    final override fun isOnScreenAnimationComplete(): Boolean = onScreenAnimationComplete

    // Set by subClasses; if true the keyboard is hidden when the coordinator leaves the screen
    protected var closeKeyboardOnLeave: Boolean = true

    //--- Lifecycle Events >>>

    override fun onCreate() {
        if (DEBUG.LOG_METHODS_COORDINATORS)
            // The labelled this is needed because inside the lambda plain this is the lambda's
            // receiver, not the coordinator.
            appLog.trace(LogSubTagNavigation.Verbose, "$screenKey: onCreate") { this.withInstanceId(this@DefaultScreenCoordinator) }
        alive = true
    }

    override fun onDestroy() {
        if (DEBUG.LOG_METHODS_COORDINATORS)
            appLog.trace(LogSubTagNavigation.Verbose, "$screenKey: onDestroy") { this.withInstanceId(this@DefaultScreenCoordinator) }
        // alive is cleared before the registered resources are destroyed, so cleanup code that
        // checks isAlive already sees false.
        alive = false
        doDestroyAutoDestroyables()
    }

    /* Called when the coordinator is presented on screen,
       the enter animation may still be running.
     */
    override fun onPresentOnScreen() {
        if (DEBUG.LOG_METHODS_COORDINATORS)
            appLog.trace(LogSubTagNavigation.Verbose, "$screenKey: onPresentOnScreen") { this.withInstanceId(this@DefaultScreenCoordinator) }
        onScreen = true
    }

    override fun onPresentOnScreenAnimationComplete() {
        if (DEBUG.LOG_METHODS_COORDINATORS)
            appLog.trace(LogSubTagNavigation.Verbose, "$screenKey: onPresentOnScreenAnimationComplete") { this.withInstanceId(this@DefaultScreenCoordinator) }
        onScreenAnimationComplete = true
    }

    override fun onLeaveScreen() {
        if (DEBUG.LOG_METHODS_COORDINATORS)
            appLog.trace(LogSubTagNavigation.Verbose, "$screenKey: onLeaveScreen") { this.withInstanceId(this@DefaultScreenCoordinator) }
        onScreen = false
        // Subclasses set closeKeyboardOnLeave to false to keep the keyboard open when another
        // screen takes over.
        if (closeKeyboardOnLeave) {
            keyboardService.hideKeyboard()
        }
    }

    /**
     * Log messages and string templates that include the coordinator therefore show its screen
     * key.
     */
    override fun toString() = screenKey.toString()

    //---- AutoDestroyManager ---->

    val autoDestroyManager = DefaultAutoDestroyManager()

    /**
     * Comes from the manager rather than the alive flag, so it changes only when the registered
     * resources are destroyed, not when onCreate runs.
     */
    final override val isDestroyed: Boolean get() = autoDestroyManager.isDestroyed

    /**
     * Returns the receiver so registration can be chained inline, e.g. val x =
     * thing.autoCleanupOnDestroy().
     */
    final override fun <T : AutoDestroyable> T.autoCleanupOnDestroy(): T {
        autoDestroyManager.add(this)
        return this
    }

    /**
     * Animator and Job are wrapped with toAutoDestroyable before registration, but the original
     * object is returned; this Animator variant is not final and may be overridden.
     */
    override fun Animator.autoCleanupOnDestroy(): Animator {
        autoDestroyManager.add(this.toAutoDestroyable())
        return this
    }

    final override fun Job.autoCleanupOnDestroy(): Job {
        autoDestroyManager.add(this.toAutoDestroyable())
        return this
    }

    /**
     * Called from onDestroy; it is final so subclasses cannot bypass the delegated manager.
     */
    final override fun doDestroyAutoDestroyables() {
        autoDestroyManager.doDestroyAutoDestroyables()
    }

}
//---- AutoDestroyManager ----<
