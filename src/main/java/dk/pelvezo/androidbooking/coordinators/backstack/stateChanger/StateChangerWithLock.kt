/*
 * Blocks window touches while a screen state change runs and makes sure any blocks still held are
 * released when the changer is destroyed. handleStateChange refuses to run after onDestroy and
 * otherwise hands off to the subclass's handleStateChangeInner. withTouchLock takes a block at
 * once, then runs the suspend work in the activity lifecycle scope once resumed. The touchLocks
 * list is the shared state: takeTouchLock adds to it, releaseTouchLock removes from it, and
 * onDestroy releases every remaining entry before setting isDestroyed.
 */
package dk.pelvezo.androidbooking.coordinators.backstack.stateChanger

import dk.pelvezo.androidbooking.activityServices.touchBlock.ActivityTouchBlockService
import dk.pelvezo.androidbooking.activityServices.touchBlock.TouchLock
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTag
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.ActivityServiceComponent
import dk.pelvezo.androidbooking.coordinators.api.BackStackView
import dk.pelvezo.androidbooking.coordinators.backstack.ScreenBackStackContent
import dk.pelvezo.androidbooking.coordinators.backstack.StateChangeUpdates
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.gui.viewmodel.main.ScreenKey
import dk.pelvezo.androidbooking.util.coroutines.LifecycleCoroutineScope2

/**
 * TouchBlock during State Change, i.e. hide keyboard, new screen to the foreground, old screen to background etc..
 */
abstract class StateChangerWithLock<K : ScreenKey, T : BackStackView<K>>(
    app: ActivityServiceComponent,
    val logSubTag: LogSubTag,
    private val activityLifecycleScope: LifecycleCoroutineScope2 = app.activityLifecycleScope,
    private val activityTouchBlockService: ActivityTouchBlockService = app.activityTouchBlockService,
    internal val appLog: AppLog = app.appLog,
) : ScreenStateChanger<K, T> {

    /**
     * Set only by onDestroy and never reset, so a destroyed instance stays unusable.
     */
    private var isDestroyed = false

    /**
     * Locks taken through takeTouchLock and not yet released through releaseTouchLock, kept so
     * onDestroy can release leftovers.
     */
    private val touchLocks = mutableListOf<TouchLock>()

    // -------- changeState --------
    final override fun handleStateChange(
        oldBackStack: ScreenBackStackContent<K, T>,
        newBackStack: ScreenBackStackContent<K, T>,
        direction: StateChangeDirection,
        stateChangeUpdates: StateChangeUpdates<T>) {

        // A state change after destruction is logged as an error and dropped, so the subclass
        // never sees it.
        if (isDestroyed) {
            appLog.error(logSubTag, AppLogReportException("StateChangerWithLock.handleStateChange $logSubTag: Already destroyed"))
            return
        }

        handleStateChangeInner(oldBackStack, newBackStack, direction, stateChangeUpdates)
    }

    abstract fun handleStateChangeInner(
        oldBackStack: ScreenBackStackContent<K, T>,
        newBackStack: ScreenBackStackContent<K, T>,
        direction: StateChangeDirection,
        stateChangeUpdates: StateChangeUpdates<T>)

    // -------- TouchLock --------
    /**
     * Takes a window touch block and keeps track of it, so it is released on [onDestroy].
     */
    private fun takeTouchLock(touchLockName: String): TouchLock {
        // Throws IllegalStateException after onDestroy, so withTouchLock fails on the caller's
        // thread before anything is launched.
        check(!isDestroyed)

        // Reports a warning when a lock is already outstanding, except for the modal back stack
        // tag; the new lock is taken in either case.
        if (touchLocks.isNotEmpty() && logSubTag.logTag != LogTag.BackStack_Modal) {
            appLog.warn(logSubTag, AppLogReportException("StateChanger.takeTouchLock with existing lock, this should rarely or never happen\nLocks:\n  ${touchLocks.joinToString("\n  ")}\nNew Lock:\n  $touchLockName"))
        }

        // The lock is added to the list only after the service returns it.
        return activityTouchBlockService.takeWindowTouchBlock(touchLockName, null)
                .also { touchLocks.add(it) }
    }

    fun releaseTouchLock(touchLock: TouchLock) {
        if (isDestroyed) {
            appLog.warn(logSubTag, AppLogReportException("StateChangerWithLock.releaseTouchLock $logSubTag: release, on already destroyed stateChanger."))
            return
        }

        activityTouchBlockService.releaseWindowTouchBlock(touchLock)
        // Dropping it from the list keeps onDestroy from releasing it a second time.
        touchLocks.remove(touchLock)
    }

    /**
     * The lock is held from this call onward, even while launchWhenResumed waits for the resumed
     * state. When the block finishes normally the lock is not released here, so the block must
     * release it itself.
     */
    fun withTouchLock(touchLockName: String, block: suspend (TouchLock) -> Unit) {
        val lock = takeTouchLock(touchLockName)

        activityLifecycleScope.launchWhenResumed {
            try {
                block(lock)
            } catch (e: Exception) {
                // Cancellation of the lifecycle scope throws a CancellationException, which is an
                // Exception, so it also lands here and releases a lock the block still held.
                if (!lock.isReleased) {
                    appLog.error(logSubTag, AppLogReportException("Forcibly releasing TouchLock on exception: $touchLockName.\nThis might cause problems as with dual release as code releases asynchrounously", e))
                    releaseTouchLock(lock)
                }
            }
        }
    }

    override fun onDestroy() {
        with (appLog) { trace(logSubTag, "StateChangerWithLock.onDestroy $logSubTag: Unlock $touchLocks (${touchLocks.size})") }
        // Releases go straight to the service and the list is left as is; later releaseTouchLock
        // calls return early once isDestroyed is set.
        touchLocks.forEach { activityTouchBlockService.releaseWindowTouchBlock(it) }
        isDestroyed = true
    }
}
