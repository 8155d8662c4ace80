/*
 * Animates modal cards in and out of a shared container view whenever the modal back stack
 * changes. handleStateChangeInner takes a touch lock for the whole transition, diffs the old and
 * new stacks and calls innerHandleStateChange once for each removed screen and once for each added
 * screen. Each call gets its own completion callback from one CompleteMultiAction, whose
 * onComplete block releases the lock. Entering adds the view, fades the background in and slides
 * the card up from its own height. Leaving plays the reverse and removes the view, with
 * stateChangeUpdates broadcasts around each animation.
 */
package dk.pelvezo.androidbooking.coordinators.backstack.stateChanger

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagBackStackModal
import dk.pelvezo.androidbooking.application.injection.ActRootComponent
import dk.pelvezo.androidbooking.application.injection.ActivityServiceComponent
import dk.pelvezo.androidbooking.coordinators.backstack.ScreenBackStackContent
import dk.pelvezo.androidbooking.coordinators.backstack.StateChangeUpdates
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenCoordinator
import dk.pelvezo.androidbooking.extensions.animateAlpha
import dk.pelvezo.androidbooking.extensions.animateTranslateY
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey
import dk.pelvezo.androidbooking.util.coroutines.completeCallback.CoroutineOnCompleteCallback
import dk.pelvezo.androidbooking.util.queue.CompleteMultiAction
import kotlinx.coroutines.yield

/**
 * modelWindowViewContainer is the parent that every modal root view is added to and removed from,
 * so modals stack in its child order.
 */
class ModalCardStateChanger(
    private val app: ActivityServiceComponent,
    private val modelWindowViewContainer: ViewGroup,
) : StateChangerWithLock<ModalScreenKey, ModalScreenCoordinator>(app, LogSubTagBackStackModal.StateChanger) {

    /**
     * Screens found in both stacks are not animated; only the set difference in each direction is
     * touched.
     */
    override fun handleStateChangeInner(
        oldBackStack: ScreenBackStackContent<ModalScreenKey, ModalScreenCoordinator>,
        newBackStack: ScreenBackStackContent<ModalScreenKey, ModalScreenCoordinator>,
        direction: StateChangeDirection,
        stateChangeUpdates: StateChangeUpdates<ModalScreenCoordinator>,
    ) {
        val oldTopScreen = oldBackStack.top()
        val newTopScreen = newBackStack.top()
        // The lock name embeds the string forms of both tops so this transition's lock can be told
        // apart from others.
        val tokenName = "Modal Animation [$oldTopScreen -> $newTopScreen]"
        withTouchLock(touchLockName = tokenName) { lock ->
            val oldScreens = oldBackStack.list
            val newScreens = newBackStack.list

            CompleteMultiAction(app as ActRootComponent).apply {

                // minus drops every element also present in the new stack: old [A, B, C] and new
                // [A, D] gives leave [B, C], reversed so C is handled before B, and enter [D].
                val leaveScreens = oldScreens.minus(newScreens)
                leaveScreens.asReversed().forEach {
                    innerHandleStateChange(
                        onCompleteCallback = addTask(),
                        stateChangeUpdates = stateChangeUpdates,
                        modalScreen = it,
                        show = false,
                    )
                }

                val enterScreens = newScreens.minus(oldScreens)
                enterScreens.forEach {
                    innerHandleStateChange(
                        onCompleteCallback = addTask(),
                        stateChangeUpdates = stateChangeUpdates,
                        modalScreen = it,
                        show = true,
                    )
                }

                // Releasing the lock is tied to the multi-action rather than to any single
                // animation, so touches stay blocked until the callbacks handed out by addTask
                // above have been completed.
                onComplete {
                    releaseTouchLock(lock)
                }
            }
        }
    }

    private suspend fun innerHandleStateChange(
        onCompleteCallback: CoroutineOnCompleteCallback,
        stateChangeUpdates: StateChangeUpdates<ModalScreenCoordinator>,
        modalScreen: ModalScreenCoordinator,
        show: Boolean,
    ) {
        val modelView = modalScreen.rootBinding.root
        val background = modalScreen.rootBinding.modalCardWrapperBackgroundBlurImage
        val card = modalScreen.rootBinding.modalCardWrapperOuterCardContainer

        if (show) {
            modelWindowViewContainer.addView(modelView)
            // The slide distance is read from card.height, which is only meaningful after layout;
            // if the view was just added and not yet measured, the animation is deferred to the
            // first layout pass below.
            if (modelView.isLaidOut && !modelView.isLayoutRequested) {
                stateChangeUpdates.onAboutToAnimateIn.broadcast(modalScreen)
                AnimatorSet().apply {
                    playTogether(
                        background.animateAlpha(0.0f, 1.0f),
                        card.animateTranslateY(card.height.toFloat(), 0f),
                    )
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationEnd(animation: Animator) {
                            // The task is completed before the finished broadcast, so the
                            // multi-action's completion, and with it the lock release, can run
                            // before onFinishedAnimatingIn listeners.
                            onCompleteCallback.onComplete()
                            stateChangeUpdates.onFinishedAnimatingIn.broadcast(modalScreen)
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}

                        override fun onAnimationStart(animation: Animator) {}

                    })
                    start()
                }

            } else {
                modelView.addOnLayoutChangeListener(object :
                    View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing the listener first makes this a one-shot hook, so later
                        // relayouts of the modal do not replay the enter animation.
                        v?.removeOnLayoutChangeListener(this)
                        stateChangeUpdates.onAboutToAnimateIn.broadcast(modalScreen)
                        AnimatorSet().apply {
                            playTogether(
                                background.animateAlpha(0.0f, 1.0f),
                                card.animateTranslateY(card.height.toFloat(), 0f),
                            )
                            addListener(object : Animator.AnimatorListener {
                                override fun onAnimationEnd(animation: Animator) {
                                    onCompleteCallback.onComplete()
                                    stateChangeUpdates.onFinishedAnimatingIn.broadcast(modalScreen)
                                }

                                override fun onAnimationCancel(animation: Animator) {}

                                override fun onAnimationRepeat(animation: Animator) {}

                                override fun onAnimationStart(animation: Animator) {}

                            })
                            start()
                        }
                    }
                })
            }

        } else {
            stateChangeUpdates.onLeave.broadcast(modalScreen)
            // Suspends once so other queued coroutine work, such as reactions to onLeave, gets a
            // chance to run before the exit animation starts.
            yield()
            AnimatorSet().apply {
                playTogether(
                    background.animateAlpha(1.0f, 0.0f),
                    card.animateTranslateY(0f, card.height.toFloat()),
                )
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        onCompleteCallback.onComplete()
                        // The view stays attached until the slide-out ends, so the card remains
                        // visible while it moves down.
                        modelWindowViewContainer.removeView(modelView)
                        stateChangeUpdates.onFinishedAnimatingOut.broadcast(modalScreen)
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                })
                start()
            }

        }
    }

}
