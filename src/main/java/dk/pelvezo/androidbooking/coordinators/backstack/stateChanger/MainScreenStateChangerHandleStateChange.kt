/*
 * Runs one main-screen back-stack transition from an optional old top coordinator to a new one. It
 * announces that the old top is being left and suspends briefly. Once the header container is laid
 * out, it starts header, card and fullscreen-card animations that share one CompleteMultiAction,
 * and its onComplete callback hands off to changer.onAnimationComplete.
 */
package dk.pelvezo.androidbooking.coordinators.backstack.stateChanger

import androidx.core.view.doOnLayout

import dk.pelvezo.androidbooking.activityServices.touchBlock.TouchLock
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagBackStackMain
import dk.pelvezo.androidbooking.coordinators.backstack.StateChangeUpdates
import dk.pelvezo.androidbooking.coordinators.main.MainScreenCoordinator
import dk.pelvezo.androidbooking.util.coroutines.completeCallback.OnCompleteCallback
import dk.pelvezo.androidbooking.util.queue.CompleteMultiAction

import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

internal class MainScreenStateChangerHandleStateChange(
        private val oldTop: MainScreenCoordinator?,
        private val changer: MainScreenStateChanger,
        private val newTop: MainScreenCoordinator,
        private val stateChangeUpdates: StateChangeUpdates<MainScreenCoordinator>,
        private val onCompleteAction: OnCompleteCallback,
) {
    /**
     * The touch lock is not used here; it is only passed on to onAnimationComplete.
     */
    suspend operator fun invoke(touchLock: TouchLock) {
        // No leave event is sent when there was no previous top, as on the first screen.
        oldTop?.let {
            stateChangeUpdates.onLeave.broadcast(it)
        }
        // Suspending here lets other coroutines on the same dispatcher run, and lets at least one
        // millisecond pass, before the layout check below.
        yield()
        delay(1)
        changer.appLog.trace(LogSubTagBackStackMain.Animation, "Main Animate start2 [$oldTop -> $newTop] - isLaidOut=${changer.headerViewContainer.isLaidOut}, hasParent=${changer.headerViewContainer.parent != null}")
        // Start the animations once the header container has been laid out
        changer.headerViewContainer.doOnLayout {
            // Each addTask call below gets its own task from this shared action; onComplete is
            // registered only after all three are added.
            val action = CompleteMultiAction(changer.app)
            changer.doAnimationIfNecessary(action.addTask(), changer.ifHeader(oldTop), changer.ifHeader(newTop), changer.headerViewContainer, AnimationViaSide.ViaTop, stateChangeUpdates)
            changer.doAnimationIfNecessary(action.addTask(), changer.ifCard(oldTop), changer.ifCard(newTop), changer.cardViewContainer, AnimationViaSide.ViaBottom, stateChangeUpdates)
            changer.doAnimationIfNecessary(action.addTask(), changer.ifFullscreenCard(oldTop), changer.ifFullscreenCard(newTop), changer.fullscreenCardViewContainer, AnimationViaSide.ViaBottom, stateChangeUpdates)
            action.onComplete {
                changer.onAnimationComplete(oldTop, newTop, touchLock, onCompleteAction, stateChangeUpdates)
            }
        }
    }
}
