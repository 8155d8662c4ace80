/*
 * Swaps the menu coordinator view shown inside menuViewContainer and animates the change while
 * holding a touch lock. When both an old and a new top exist, the content containers slide
 * according to direction and the header containers cross-fade. When either side is missing, a
 * bottom slide is used instead. StateChangeUpdates broadcasts follow a fixed order: leave, then
 * about-to-animate-in when the transition starts, then finished-out and finished-in when it ends,
 * then the completion callback. If the container is not laid out yet, the start and end callbacks
 * run together on the next pre-draw.
 */
package dk.pelvezo.androidbooking.coordinators.backstack.stateChanger

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import androidx.core.view.doOnPreDraw
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagBackStackMenu
import dk.pelvezo.androidbooking.application.injection.ActivityServiceComponent
import dk.pelvezo.androidbooking.coordinators.backstack.StateChangeUpdates
import dk.pelvezo.androidbooking.coordinators.backstack.TransitionOnEndListener
import dk.pelvezo.androidbooking.coordinators.backstack.TransitionOnStartAndEndListener
import dk.pelvezo.androidbooking.coordinators.menu.MenuScreenCoordinator
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreenKey
import dk.pelvezo.androidbooking.util.coroutines.LifecycleCoroutineScope2
import dk.pelvezo.androidbooking.util.coroutines.completeCallback.OnCompleteCallback

import kotlinx.coroutines.yield

/**
 * The inflater and lifecycle scope default to those of app.
 */
class MenuScreenStateChanger(
    private val app: ActivityServiceComponent,
    private val menuViewContainer: ViewGroup,
    private val layoutInflater: LayoutInflater = app.layoutInflater,
    private val activityLifecycleScope: LifecycleCoroutineScope2 = app.activityLifecycleScope
) : SerializedStateChanger<MenuScreenKey, MenuScreenCoordinator>(app, LogSubTagBackStackMenu.StateChanger) {

    companion object {
        private val menuCardWrapperLayout = R.layout.menu_card_wrapper
        private val menuContentContainerId = R.id.menu_content_container
        private val menuHeaderContainerId = R.id.menu_header_container
    }

    override fun handleStateChange(
        onCompleteAction: OnCompleteCallback,
        oldTop: MenuScreenCoordinator?,
        newTop: MenuScreenCoordinator?,
        direction: StateChangeDirection,
        stateChangeUpdates: StateChangeUpdates<MenuScreenCoordinator>
    ) {
        // Identical tops need no animation, so completion is signalled at once without taking the
        // touch lock or broadcasting.
        if (oldTop == newTop) {
            onCompleteAction.onComplete()
            return
        }
        withTouchLock("Menu Animation [$oldTop -> $newTop]") { touchLock ->
            oldTop?.let { stateChangeUpdates.onLeave.broadcast(it) }
            // Suspends so other queued coroutine work can run after the leave broadcast and before
            // any view changes.
            yield()
            val onAboutToAnimateIn: () -> Unit = { newTop?.let { stateChangeUpdates.onAboutToAnimateIn.broadcast(it) } }
            val finished: () -> Unit = {
                oldTop?.let { stateChangeUpdates.onFinishedAnimatingOut.broadcast(it) }
                newTop?.let { stateChangeUpdates.onFinishedAnimatingIn.broadcast(it) }
            }
            // The touch lock is released before the finished broadcasts and before the caller is
            // told the change is complete.
            val allComplete: () -> Unit = {
                releaseTouchLock(touchLock)
                finished()
                onCompleteAction.onComplete()
            }

            val transition = when {
                newTop != null && oldTop != null -> {
                    // Content slides, headers cross-fade
                    TransitionHelper.animateViewChangeViaSide(direction,
                        oldTop.menuView.findViewById(menuContentContainerId),
                        newTop.menuView.findViewById(menuContentContainerId))
                        .addTransition(Fade(Fade.OUT).addTarget(oldTop.menuView.findViewById<View>(menuHeaderContainerId)))
                        .addTransition(Fade(Fade.IN).addTarget(newTop.menuView.findViewById<View>(menuHeaderContainerId)))
                }
                else -> Slide(Gravity.BOTTOM).apply {
                    // Slides the whole card in from the bottom when entering from an empty menu or
                    // clearing to one. The 300 ms set below replaces this duration.
                    duration = 250L
                    interpolator = DecelerateInterpolator()
                }
            }

            // TransitionManager does not run transitions on a scene root that is not laid out, so
            // the listener would never fire. In that case the callbacks run on pre-draw instead.
            if (menuViewContainer.isLaidOut) {
                transition.addListener(TransitionOnStartAndEndListener(onAboutToAnimateIn, allComplete))
            } else {
                menuViewContainer.doOnPreDraw {
                    onAboutToAnimateIn.invoke()
                    allComplete.invoke()
                }
            }
            transition.duration = 300L
            // Must come before the view changes below so that the transition captures both the
            // start and end states.
            TransitionManager.beginDelayedTransition(menuViewContainer, transition)
            when {
                newTop == null -> {
                    // With no new top, the card wrapper and everything else in the container are
                    // removed.
                    menuViewContainer.removeAllViews()
                }
                else -> {
                    if (oldTop == null) {
                        // The first menu shown inflates the card wrapper into the container, and
                        // later changes reuse it.
                        layoutInflater.inflate(menuCardWrapperLayout, menuViewContainer, true)
                    }
                    val menuCardWrapper = menuViewContainer.findViewById<ViewGroup>(R.id.menu_card_wrapper_container)
                        .apply {
                            removeAllViews()
                            addView(newTop.menuView)
                        }
                    oldTop?.let {
                        transition.addListener(TransitionOnEndListener { menuCardWrapper.removeView(it.menuView) })
                    }
                }
            }
        }
    }
}
