package dk.pelvezo.androidbooking.coordinators.backstack.stateChanger

import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.transition.Transition
import androidx.transition.TransitionManager
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagBackStackRoot
import dk.pelvezo.androidbooking.application.injection.ActivityServiceComponent
import dk.pelvezo.androidbooking.coordinators.backstack.StateChangeUpdates
import dk.pelvezo.androidbooking.coordinators.backstack.TransitionOnStartAndEndListener
import dk.pelvezo.androidbooking.coordinators.root.RootScreenCoordinator
import dk.pelvezo.androidbooking.gui.viewmodel.main.RootScreenKey
import dk.pelvezo.androidbooking.util.coroutines.LifecycleCoroutineScope2
import dk.pelvezo.androidbooking.util.coroutines.completeCallback.OnCompleteCallback
import kotlinx.coroutines.yield

/**
 * Shows exactly one screen root view at a time, animating between them. Each path calls
 * onCompleteAction once, either directly or after the animation.
 */
class RootScreenStateChanger(
    app: ActivityServiceComponent,
    private val rootViewContainer: ViewGroup,
    private val activityLifecycleScope: LifecycleCoroutineScope2 = app.activityLifecycleScope,
) : SerializedStateChanger<RootScreenKey, RootScreenCoordinator>(app, LogSubTagBackStackRoot.StateChanger)
{

	// --------------------------------------------
    // state change handler
	// --------------------------------------------
    
	override fun handleStateChange(
		onCompleteAction: OnCompleteCallback,
		oldTop: RootScreenCoordinator?,
		newTop: RootScreenCoordinator?,
		direction: StateChangeDirection,
		stateChangeUpdates: StateChangeUpdates<RootScreenCoordinator>)
    {
        // if old same as new, cant possibly animate
        if (oldTop == newTop) {
            // The same coordinator is on both sides, so nothing is animated and neither leave nor
            // enter is broadcast.
            onCompleteAction.onComplete()
            return
        }

        // side leaving
        oldTop?.run { stateChangeUpdates.onLeave.broadcast(this) }


        // runs once the activity is resumed
        // *** all animation should be done from here

        activityLifecycleScope.launchWhenResumed {

            yield() // give it a generation to avoid onPreDraw drawn onGlobalLayout gets fired before my runnable did

            // make a function for next action
            val onAboutToAnimateIn: () -> Unit = {
                newTop?.run {  stateChangeUpdates.onAboutToAnimateIn.broadcast(this) }
            }

            // make a function for next action
            val onFinishedAnimatingIn: () -> Unit = {
                newTop?.run { stateChangeUpdates.onFinishedAnimatingIn.broadcast(this) }
            }

            // ReplaceNoAnimation skips the transition even when there is an old screen to animate
            // from.
            val disableAnimation = direction == StateChangeDirection.ReplaceNoAnimation

            // perform transitions
            if (oldTop != null && !disableAnimation) {

                // the 'side' animation
                val transition = TransitionHelper.animateViewChangeViaSide(
                    direction = direction,
                    oldView = oldTop.screenRootView, // as View
                    newView = newTop?.screenRootView, // as View
                ) as Transition


                // do stuff after animation is done
                val animationIsDone = {
                    onFinishedAnimatingIn.invoke()
                    onCompleteAction.onComplete()
                }

                // if the background-gui has not been layed out before
                if (rootViewContainer.isLaidOut == false) {
                    // wait till done drawing, then finish
                    rootViewContainer.doOnPreDraw {
                        onAboutToAnimateIn.invoke()
                        animationIsDone()
                    }

                }

                // already laid out
                else {
                    // attach transition-listener now
                    transition.addListener(
                        TransitionOnStartAndEndListener(
                            onStart = onAboutToAnimateIn,
                            onEnd = animationIsDone,
                        )
                    )
                }

                // This must run before removeAllViews/addView below. It records the current scene
                // and animates the view changes made afterwards.
                TransitionManager.beginDelayedTransition(rootViewContainer, transition)
            }

            // setup new gui
            rootViewContainer.removeAllViews()
            // A null newTop leaves the container empty; completion and broadcasts still run.
            newTop?.run { rootViewContainer.addView(screenRootView) }


            // No transition was started, so completion happens here. Here onComplete fires before
            // the animate-in broadcasts, while the animated path broadcasts first and completes
            // after.
            if (oldTop == null || disableAnimation) {
                onCompleteAction.onComplete()
                onAboutToAnimateIn.invoke()
                onFinishedAnimatingIn.invoke()
            }
        }
    }

	companion object {
        const val DO_LOG = false
		
	}
	
}
