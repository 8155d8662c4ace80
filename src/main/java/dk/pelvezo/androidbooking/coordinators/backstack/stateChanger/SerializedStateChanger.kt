/*
 * Runs back-stack changes one at a time by posting each request to a SerializingQueue. The queued
 * action hands the completion callback and the top screen of each stack to the subclass's
 * handleStateChange. The subclass signals the end of the change by invoking that callback, which
 * can happen after handleStateChange returns, as RootScreenStateChanger does from a launched
 * coroutine.
 */
package dk.pelvezo.androidbooking.coordinators.backstack.stateChanger

import androidx.lifecycle.Lifecycle
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTag
import dk.pelvezo.androidbooking.application.injection.ActRootComponent
import dk.pelvezo.androidbooking.application.injection.ActivityServiceComponent
import dk.pelvezo.androidbooking.coordinators.api.BackStackView
import dk.pelvezo.androidbooking.coordinators.backstack.ScreenBackStackContent
import dk.pelvezo.androidbooking.coordinators.backstack.StateChangeUpdates
import dk.pelvezo.androidbooking.gui.viewmodel.main.ScreenKey
import dk.pelvezo.androidbooking.util.coroutines.completeCallback.OnCompleteCallback
import dk.pelvezo.androidbooking.util.queue.SerializingQueue

abstract class SerializedStateChanger<K : ScreenKey, T: BackStackView<K>>(
    app: ActivityServiceComponent,
    logSubTag: LogSubTag,
    appLog: AppLog = app.appLog
) : StateChangerWithLock<K, T>(app, logSubTag, appLog = appLog) {

    // this will ensures if there is already a operation running
    // then it will enqueue the new action instead of starting it
    private val serializingQueue = SerializingQueue(app as ActRootComponent, Lifecycle.State.RESUMED)

    /**
     * Final so subclasses cannot skip the queue; they override the abstract handleStateChange
     * instead.
     */
    final override fun handleStateChangeInner(
        oldBackStack : ScreenBackStackContent<K, T>,
        newBackStack : ScreenBackStackContent<K, T>,
        direction: StateChangeDirection,
        stateChangeUpdates: StateChangeUpdates<T>)
    {
        if (DO_LOG_EXTRA) appLog.trace(logSubTag, "SerializedStateChanger.handleStateChange - Request Lock\n$oldBackStack\n -> \n$newBackStack")
        serializingQueue.post {
            completeCallback ->

            if (DO_LOG_EXTRA) appLog.trace(logSubTag, "SerializedStateChanger.handleStateChange - lock taken\n$oldBackStack\n -> \n$newBackStack")
            // The queue's completeCallback is passed along here, and RootScreenStateChanger calls
            // onComplete on every path, even when the old and new tops are equal.
            handleStateChange(
                completeCallback,
                oldBackStack.top(),
                newBackStack.top(),
                direction,
                stateChangeUpdates
            )
            // This logs as soon as handleStateChange returns, which may come before the callback
            // is invoked.
            if (DO_LOG_EXTRA) appLog.trace(logSubTag, "SerializedStateChanger.handleStateChange - lock released\n$oldBackStack\n -> \n$newBackStack")
        }
    }

    /**
     * Subclasses see only the top entries of each stack, which may be null, never the whole
     * stacks.
     */
    abstract fun handleStateChange(
        onCompleteAction: OnCompleteCallback,
        oldTop: T?,
        newTop: T?,
        direction: StateChangeDirection,
        stateChangeUpdates: StateChangeUpdates<T>
    )

    companion object {
        // Gates the trace calls above, so while it is false their string templates are never
        // built.
        val DO_LOG_EXTRA = false
    }
}
