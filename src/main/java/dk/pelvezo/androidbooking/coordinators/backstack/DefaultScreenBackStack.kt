/*
 * Keeps an ordered stack of screen coordinators and applies navigation operations to it, such as
 * pushing, popping back to a key, replacing the top and clearing. Nearly every operation runs
 * through applyBackstackOperation. That method checks it is on the UI thread, snapshots the
 * content, runs any queued pending go-backs and then the operation, and snapshots again. It then
 * broadcasts the new top and hands both snapshots with a direction to the state changer.
 * Coordinators get onCreate when added and onDestroy when removed, both inside the operation.
 * While the activity is resumed, the shared stateChangeUpdates flows are collected and their
 * animation-in and leave events are forwarded to coordinators.
 */
package dk.pelvezo.androidbooking.coordinators.backstack

import android.util.Log

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.AppLogBuilder
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.ActRootComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.coordinators.api.BackStackView
import dk.pelvezo.androidbooking.coordinators.backstack.stateChanger.ScreenStateChanger
import dk.pelvezo.androidbooking.coordinators.backstack.stateChanger.StateChangeDirection
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.gui.viewmodel.main.ScreenKey
import dk.pelvezo.androidbooking.util.AssertThread
import dk.pelvezo.androidbooking.util.coroutines.LifecycleCoroutineScope2

import kotlinx.coroutines.launch

/**
 * Back stack of screens.
 * It applies each operation to the back stack content and delegates
 * the transition between the old and the new content to the state changer.
 */
class DefaultScreenBackStack<K : ScreenKey, T : BackStackView<K>>(
        app: ActRootComponent,
        override val name: BackStackName,
        private val stateChanger: ScreenStateChanger<K, T>,
        private val logTag: LogTag,
        private val appLog: AppLog = app.appLog,
        activityLifecycleScope: LifecycleCoroutineScope2 = app.activityLifecycleScope,
) : ScreenBackStack<K, T> {
    companion object {
        val DO_LOG = DEBUG.ENABLED
        val DO_APP_LOG = false
    }

    /**
     * Each flow is collected in its own child coroutine because collect suspends. Collection
     * starts only once the activity lifecycle scope reaches resumed.
     */
    override val stateChangeUpdates = StateChangeUpdates<T>().also {
        activityLifecycleScope.launchWhenResumed {
            launch {
                it.onAboutToAnimateIn.collect { coordinator ->
                    coordinator.onPresentOnScreen()
                }
            }
            launch {
                it.onFinishedAnimatingIn.collect { coordinator ->
                    coordinator.onPresentOnScreenAnimationComplete()
                }
            }
            launch {
                it.onLeave.collect { coordinator ->
                    coordinator.onLeaveScreen()
                }
            }
        }
    }

    // Backstack data
    private val backStackContent: DefaultBackStackContent<K, T> = DefaultBackStackContent<K, T>(name)
    /**
     * Closures queued here change nothing at once. They run and are cleared at the start of the
     * next applyBackstackOperation, after the "previous" snapshot is taken. Example: with [A,B,C],
     * addPendingGoBack and then push(D) give an old snapshot of [A,B,C] and new content [A,B,D].
     */
    private val pendingOperations = mutableListOf<() -> Unit>()

    /**
     * Receiver lambda passed to appLog calls, so every report carries the back stack name as sub
     * tag and the current content as extra1.
     */
    private val appLogAction: (AppLogBuilder).() -> Unit = {
        withSubTag(name.toString())
        withExtra1(backStackContent.toString())
    }

    /**
     * Gives the before and after states that applyBackstackOperation passes to the state changer.
     */
    private fun cloneBackStackContent() : DefaultBackStackContent<K, T> {
        return backStackContent.copy()
    }

    override fun top(): T? {
        return backStackContent.top()
    }

    override fun isEmpty(): Boolean {
        return backStackContent.size == 0
    }

    override fun containsKey(key: K): Boolean {
        return backStackContent.containsKey(key)
    }

    override fun push(coordinator: T) {
        // The coordinator is added before onCreate, so it is already on top when onCreate runs.
        applyBackstackOperation(StateChangeDirection.Forward, "push") {
            backStackContent.add(coordinator)
            coordinator.onCreate()
        }

        if (DO_LOG) {
            Log.i(TAG, "$name backstack.goTo(${coordinator.screenKey}): $this")
        }
    }

    override fun goBackAndPush(coordinator: T) {
        applyBackstackOperation(StateChangeDirection.Forward, "goBackAndPush") {
            // The old top is removed and the new one added before the lifecycle calls. onDestroy
            // and onCreate therefore both see the final content.
            val last = backStackContent.removeLast()
            backStackContent.add(coordinator)
            last.onDestroy()
            coordinator.onCreate()

            if (DO_LOG) {
                Log.i(TAG, "$name backstack.goBackAndPush: ${coordinator.screenKey}: $this")
            }
        }
    }

    override fun goBackToAndPush(key: K, coordinator: T) {
        applyBackstackOperation(StateChangeDirection.Forward, "goBackToAndPush w/key") {
            // Entries above key are popped, key stays, and the new coordinator goes on top of it.
            // Example: [A,B,C] with key A and coordinator D gives [A,D], destroying C then B.
            val coordinatorToRemove = innerGoBackToKey(key)
            backStackContent.add(coordinator)
            destroy(coordinatorToRemove)
            coordinator.onCreate()

            if (DO_LOG) {
                Log.i(TAG, "$name backstack.goBackToAndPush: $key, ${coordinator.screenKey}: $this")
            }
        }
    }

    override fun popToIncluding(key: K) {
        applyBackstackOperation(StateChangeDirection.Backward, "popToIncluding $key") {
            val coordinatorToRemove = innerGoBackToKey(key)
            // Also removes the key entry itself. Example: [A,B,C] with key B pops C and then B,
            // leaving [A].
            coordinatorToRemove.add(backStackContent.removeLast())
            destroy(coordinatorToRemove)
            if (DO_LOG) {
                Log.i(TAG, "$name backstack.popToIncluding: $key: $this")
            }
        }
    }

    override fun popToExcluding(key: K) {
        applyBackstackOperation(StateChangeDirection.Backward, "popToExcluding $key") {
            // The key entry is kept and becomes the new top.
            val coordinatorToRemove = innerGoBackToKey(key)
            destroy(coordinatorToRemove)
            if (DO_LOG) {
                Log.i(TAG, "$name backstack.popToExcluding: $key: $this")
            }
        }
    }

    override fun popToIncludingAndPush(key: K, coordinator: T) {
        applyBackstackOperation(StateChangeDirection.Backward, "popToIncludingAndPush $key") {
            val coordinatorToRemove = innerGoBackToKey(key)
            // [A,B,C] with key B and coordinator D gives [A,D]. The direction stays Backward even
            // though a screen is added.
            coordinatorToRemove.add(backStackContent.removeLast())
            backStackContent.add(coordinator)
            destroy(coordinatorToRemove)
            coordinator.onCreate()

            if (DO_LOG) {
                Log.i(TAG, "$name backstack.popToIncludingAndPush: $key, ${coordinator.screenKey}: $this")
            }
        }
    }

    override fun popAllAndPush(coordinator: T, direction: StateChangeDirection) {
        applyBackstackOperation(direction, "popAllAndPush") {
            // clear() returns the removed coordinators so they can be destroyed after the new one
            // is added. The caller picks the animation direction.
            val coordinatorToRemove = backStackContent.clear()
            backStackContent.add(coordinator)
            destroy(coordinatorToRemove)
            coordinator.onCreate()

            if (DO_LOG) {
                Log.i(TAG, "$name backstack.popAllAndPush: ${coordinator.screenKey}: $this")
            }
        }
    }

    override fun popAll(direction: StateChangeDirection) {
        // Returning early on an empty stack avoids a null to null state change, which
        // applyBackstackOperation would report as an error.
        if (backStackContent.isEmpty()) return

        applyBackstackOperation(direction, "popAll") {
            val coordinatorToRemove = backStackContent.clear()
            destroy(coordinatorToRemove)

            if (DO_LOG) {
                Log.i(TAG, "$name backstack.popAll: $this")
            }
        }
    }

    /**
     * Removes the given coordinator, but only if it is on top of the back stack.
     * Otherwise the removal is prevented and an error is logged.
     */
    override fun remove(coordinator: T) {
        // Only the current top may be removed. Any other coordinator is reported, with the stack
        // in extra1 and its screen key in extra2, and the stack is left as it is.
        if (backStackContent.top() != coordinator) {
            appLog.error(logTag, AppLogReportException(
                    "Coordinator isn't on top. Prevent removal. " +
                            "This has been seen on ModalDialog back-button close followed by accept-button " +
                            "after TouchBlock taken. Maybe user used keyboard to click accept - " +
                            "I've now added dispatchKeyEvent blocking to activity. " +
                            "See current backstack in extra and given coordinator in extra2")) {

                appLogAction.invoke(this)
                withExtra2(coordinator.screenKey.toString())
            }
            return
        }


        applyBackstackOperation(StateChangeDirection.Backward, "remove") {
            // onDestroy is called only when remove reports that the coordinator was actually
            // removed.
            val wasDestroyed = backStackContent.remove(coordinator)
            if (wasDestroyed) {
                coordinator.onDestroy()
            }
        }
    }

    override fun goBack() {
        // Throws IllegalStateException on an empty stack before any state changes.
        check(backStackContent.list.isNotEmpty())

        if (DO_APP_LOG) {
            appLog.trace(logTag, "$name backstack: goBack from $this", appLogAction)
        }

        applyBackstackOperation(StateChangeDirection.Backward, "goBack") {
            backStackContent.removeLast().onDestroy()
        }
    }

    override fun addPendingGoBack() {
        // Nothing is broadcast and no state changer runs here. The pop and its onDestroy happen
        // inside the next applied operation.
        pendingOperations.add {
            backStackContent.removeLast().onDestroy()
        }
    }

    override fun goBackTo(key: K) {
        // Fails fast if key is absent, before the operation is applied.
        check(backStackContent.containsKey(key))

        applyBackstackOperation(StateChangeDirection.Backward, "goBackTo") {
            val coordinatorToRemove = innerGoBackToKey(key)
            destroy(coordinatorToRemove)
            // After popping, the entry with key must be the top.
            check(backStackContent.last().screenKey == key)
        }
    }

    private fun destroy(coordinatorsToRemove: List<T>) {
        coordinatorsToRemove.forEach { presenter ->
            presenter.onDestroy()
        }
    }

    /// Removes coordinators from list
    private fun innerGoBackToKey(key: K) : MutableList<T> {
        val coordinatorToRemove = mutableListOf<T>()

        backStackContent.checkHasKey(key)

        // Pops from the top down, so the returned list is ordered from the old top first. Example:
        // [A,B,C] with key A returns [C,B].
        while (backStackContent.last().screenKey != key) {
            coordinatorToRemove.add(backStackContent.removeLast())
        }

        return coordinatorToRemove
    }

    private fun applyBackstackOperation(direction: StateChangeDirection, actionName: String, backstackChangeOperation: () -> Unit) {
        // All mutations and lifecycle calls must happen on the UI thread.
        AssertThread.ui()

        // Taken before pending operations run, so their removals show up as part of this
        // transition.
        val previousTop = cloneBackStackContent()

        pendingOperations.forEach {
            it.invoke()
        }
        pendingOperations.clear()

        backstackChangeOperation.invoke()

        val newTop = cloneBackStackContent()

        // onNewTopBeforeAnimation is broadcast only when the stack is non-empty. This broadcast
        // happens before the null to null check below.
        backStackContent.top().run {
            appLog.info(logTag, "$name BackStack: Navigating with $actionName \nfrom $previousTop\n -> $newTop", appLogAction)
            this?.let {
                stateChangeUpdates.onNewTopBeforeAnimation.broadcast(this)
            }
        }

        // Both snapshots are empty, so there is nothing to animate. The state changer is skipped
        // and an error is logged.
        if (previousTop.top() == null && newTop.top() == null) {
            appLog.error(logTag, AppLogReportException("Error, state change from null to null"), appLogAction)
            return
        }

        stateChanger.handleStateChange(
                oldBackStack = previousTop,
                newBackStack = newTop,
                direction = direction,
                stateChangeUpdates = stateChangeUpdates)
    }

    /**
     * Empties the content without calling onDestroy on its coordinators, then tells the state
     * changer to destroy itself.
     */
    override fun onDestroy() {
        backStackContent.clear()
        stateChanger.onDestroy()
    }

    /**
     * Used in the debug logs above, for example "MainBackstack(...)" for a back stack named Main.
     */
    override fun toString(): String {
        return "${name}Backstack($backStackContent)"
    }

}
