/*
 * Replaces the main screen's header, card and fullscreen-card views when the back stack's top
 * coordinator changes, sliding each container vertically with spring animations. handleStateChange
 * holds a touch lock and waits for the card container's layout. It then runs one animation per
 * container, giving each only the old and new tops of its own kind, so a container whose content
 * stays the same is not moved. Each animation slides the container out, swaps its child view and
 * slides it back in, then reports to a shared CompleteMultiAction. Once all three have reported,
 * the lock is released, onFinishedAnimatingIn is broadcast and the back-stack callback fires.
 */
package dk.pelvezo.androidbooking.coordinators.backstack.stateChanger

import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.dynamicanimation.animation.SpringAnimation
import dk.pelvezo.androidbooking.activityServices.touchBlock.TouchLock
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagBackStackMain
import dk.pelvezo.androidbooking.application.injection.ActivityServiceComponent
import dk.pelvezo.androidbooking.coordinators.backstack.StateChangeUpdates
import dk.pelvezo.androidbooking.coordinators.main.MainScreenCoordinator
import dk.pelvezo.androidbooking.extensions.addEndListenerIfRunningOrRunImmediately
import dk.pelvezo.androidbooking.extensions.addEndListenerKt
import dk.pelvezo.androidbooking.extensions.spring
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainCard
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainHeaderScreen
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenKey
import dk.pelvezo.androidbooking.util.coroutines.LifecycleCoroutineScope2
import dk.pelvezo.androidbooking.util.coroutines.completeCallback.CoroutineOnCompleteCallback
import dk.pelvezo.androidbooking.util.coroutines.completeCallback.OnCompleteCallback
import dk.pelvezo.androidbooking.util.queue.CompleteMultiAction

class MainScreenStateChanger(internal val app: ActivityServiceComponent,
                             internal val cardViewContainer: ViewGroup,
                             internal val fullscreenCardViewContainer: ViewGroup,
                             internal val headerViewContainer: ViewGroup,
                             appLog: AppLog = app.appLog,
                             private val activityLifecycleScope: LifecycleCoroutineScope2 = app.activityLifecycleScope)

: SerializedStateChanger<MainScreenKey, MainScreenCoordinator>(app, LogSubTagBackStackMain.StateChanger, appLog) {

    companion object {
        const val DO_LOG = false
        const val DO_APP_LOG = true
    }

    /**
     * Returns the coordinator only when its key is a MainCard shown fullscreen, otherwise null.
     * Example: going from a fullscreen card to a normal card gives old=card, new=null here, so the
     * fullscreen container slides out, while ifCard gives old=null, new=card, so the card
     * container slides in.
     */
    internal fun ifFullscreenCard(coordinator: MainScreenCoordinator?) : MainScreenCoordinator? {
        return coordinator?.let {coordinator?.run { if (screenKey is MainCard && isFullscreen) coordinator else null }}
    }

    /**
     * Same filter as ifFullscreenCard, but for a MainCard that is not fullscreen; null input gives
     * null.
     */
    internal fun ifCard(coordinator: MainScreenCoordinator?) : MainScreenCoordinator? {
        return coordinator?.let {coordinator?.run { if (screenKey is MainCard && !isFullscreen) coordinator else null }}
    }

    /**
     * Keeps only coordinators whose key is a MainHeaderScreen, so header changes animate in the
     * header container alone.
     */
    internal fun ifHeader(coordinator: MainScreenCoordinator?) : MainScreenCoordinator? {
        return coordinator?.let {coordinator?.run { if (screenKey is MainHeaderScreen) coordinator else null }}
    }

    override fun handleStateChange(
        onCompleteAction: OnCompleteCallback,
        oldTop: MainScreenCoordinator?,
        newTop: MainScreenCoordinator?,
        direction: StateChangeDirection,
        stateChangeUpdates: StateChangeUpdates<MainScreenCoordinator>
    ) {

        appLog.trace(LogSubTagBackStackMain.Animation, "Main Animate start [$oldTop -> $newTop]")

        // This will block Touch Events
        withTouchLock(touchLockName = "Main Animation [$oldTop -> $newTop]") { touchLock : TouchLock ->

            // Animate header, card and fullscreen card once laid out, after that layout: a view added
            // during the container's own layout is never laid out, as the layout's end clears the request
            cardViewContainer.doOnLayout { cardViewContainer.post {
                // Each addTask below hands one callback to one container animation; the onComplete
                // block registered afterwards is the single place where the whole change finishes.
                val fullOnCompleteAction = CompleteMultiAction(app)
                // The header slides via the top, while both card containers below slide via the
                // bottom.
                doAnimationIfNecessary(
                    onCompleteCallback = fullOnCompleteAction.addTask(),
                    oldTop = ifHeader(oldTop),
                    newTop = ifHeader(newTop),
                    container = headerViewContainer,
                    viaSide = AnimationViaSide.ViaTop,
                    stateChangeUpdates = stateChangeUpdates
                )

                doAnimationIfNecessary(
                    onCompleteCallback = fullOnCompleteAction.addTask(),
                    oldTop = ifCard(oldTop),
                    newTop = ifCard(newTop),
                    container = cardViewContainer,
                    viaSide = AnimationViaSide.ViaBottom,
                    stateChangeUpdates = stateChangeUpdates
                )


                doAnimationIfNecessary(
                    onCompleteCallback = fullOnCompleteAction.addTask(),
                    oldTop = ifFullscreenCard(oldTop),
                    newTop = ifFullscreenCard(newTop),
                    container = fullscreenCardViewContainer,
                    viaSide = AnimationViaSide.ViaBottom,
                    stateChangeUpdates = stateChangeUpdates
                )


                fullOnCompleteAction.onComplete {
                    appLog.trace(
                        LogSubTagBackStackMain.Animation,
                        "Main Animate onComplete header+card [$oldTop -> $newTop]"
                    )

                    // The lock is released before the broadcasts, and a null new top (empty stack)
                    // broadcasts nothing.
                    releaseTouchLock(touchLock)
                    newTop?.let { stateChangeUpdates.onFinishedAnimatingIn.broadcast(it) }

                    // This is the final complete, all previous are updated
                    onCompleteAction.onComplete()
                }
            } }
        }
    }

    /**
     * Animates one container from oldTop's view to newTop's view and calls onCompleteCallback
     * exactly once when done. Equal tops, including both null, complete at once without touching
     * the container.
     */
    internal fun doAnimationIfNecessary(onCompleteCallback: CoroutineOnCompleteCallback,
                                        oldTop: MainScreenCoordinator?,
                                        newTop: MainScreenCoordinator?,
                                        container: ViewGroup,
                                        viaSide: AnimationViaSide,
                                        stateChangeUpdates: StateChangeUpdates<MainScreenCoordinator>
    ) {
        if (oldTop == newTop) {
            onCompleteCallback.onComplete()
            return
        }

        // The direction decides which halves run: In skips the slide out, Out skips the slide back
        // in.
        val direction = Navigation.getNavigation(oldTop, newTop)

        // The NEW View comes in from the side and replaces the current view during OUT Animation

        val showNewTop = {
            newTop?.let { stateChangeUpdates.onAboutToAnimateIn.broadcast(it); it }
        }

        // Wrapped as a lambda so StateChangeSpringAnimation can finish the task without knowing
        // about the callback type.
        val completeAnimation = {
            onCompleteCallback.onComplete()
        }

        // This will ensure the new View will be replaced when we animate OUT
        val addNewTopView: () -> Unit = {
            container.removeAllViews() // Removes the 'from' view


            if (newTop != null) {
                // The container is emptied first, so it holds at most this one view.
                container.addView(newTop.cardLayoutView)

                // Announce the new top once it has been laid out
                container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    // The listener removes itself first, so onAboutToAnimateIn is broadcast only
                    // once, on the first layout after the view is added, and later relayouts do
                    // not repeat it.
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        v.removeOnLayoutChangeListener(this)
                        showNewTop()
                    }
                })
            } else {
                // Going from a Screen to no Screen, there is no new View to lay out
                showNewTop()
            }
        }

        // The out animation starts the whole sequence: the view swap runs when the out spring
        // ends, and the in spring (if any) runs after it.
        StateChangeSpringAnimation(
            container,
            direction,
            viaSide,
            logInfo = "[$oldTop -> $newTop]",
            viewChangeAction = addNewTopView,
            onAnimationComplete = completeAnimation
        ).createTheOutAnimation()
    }


    inner
    /**
     * Runs the out/in spring sequence for one container. It is an inner class so it can use the
     * outer appLog and header container.
     */
    class StateChangeSpringAnimation(private val container : ViewGroup,
                                     private val direction: Navigation,
                                     private val viaSideSign: AnimationViaSide,
                                     logInfo : String,
                                     private val viewChangeAction: () -> Unit,
                                     onAnimationComplete: () -> Unit)
    {

        /**
         * Any container whose id differs from the header's, including the fullscreen one, is
         * labelled "Card" in the log.
         */
        private val logPrefix = "Main Animate ${if(container.id == headerViewContainer.id) "Header" else "Card"} $logInfo"


        /**
         * Only logs and forwards the completion; the touch lock itself is released in
         * handleStateChange's final block.
         */
        private val onAnimationCompleteWithTouchUnblock: () -> Unit = {

            appLog.trace(LogSubTagBackStackMain.Animation, "$logPrefix Complete")
            onAnimationComplete()
        }



        fun createTheOutAnimation() {

            appLog.trace(LogSubTagBackStackMain.Animation, "$logPrefix Start")

            // Both springs act on TRANSLATION_Y, so the container moves without relayout.
            val outSpring = container.spring(SpringAnimation.TRANSLATION_Y)

            if (direction != Navigation.In) {
                // The target is one full container height times the side's scale, which moves the
                // container off the chosen side. For In, no out spring is started.
                outSpring.animateToFinalPosition(viaSideSign.scale * container.height)
            }

            // When no out spring is running, as with In, the listener runs immediately, so the
            // view swap still happens.
            outSpring.addEndListenerIfRunningOrRunImmediately { _: Boolean ->

                viewChangeAction()
                // Out ends with the old view removed and the container left off screen.
                if (direction != Navigation.Out)  createInSpring() else onAnimationCompleteWithTouchUnblock()
            }
        }


        private fun createInSpring() {

            val inSpring = container.spring(SpringAnimation.TRANSLATION_Y)

            // y is the container's top plus its translation; at 0 the container has not been moved
            // off, as after In, so the spring starts from the off-side offset. Otherwise it
            // continues from where the out spring ended.
            if (container.y == 0f) {
                inSpring.setStartValue(viaSideSign.scale * container.height)
            }

            // Returning to translation 0 puts the new view back in place, and the end listener
            // then completes this container's task.
            inSpring.animateToFinalPosition(0f)
            inSpring.addEndListenerKt { _: Boolean ->
                onAnimationCompleteWithTouchUnblock()
            }
        }
    }

}
