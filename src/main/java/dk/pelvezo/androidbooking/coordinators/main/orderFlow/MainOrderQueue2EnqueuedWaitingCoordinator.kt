/*
 * Runs the card shown while the user waits in the booking queue. It listens for queue number
 * updates for one queue token, refreshes the view model while the user is still enqueued, and
 * hands a Ready state to whoever awaits awaitQueueNumberReady. Tracking of the queue number starts
 * when the card is presented and stops on destroy, and the waiting animation starts only once the
 * present animation completes. Leaving the queue goes through a single-action click guard and a
 * warning dialog. On destroy, the booking building coordinator is torn down unless a Ready result
 * was delivered.
 */
package dk.pelvezo.androidbooking.coordinators.main.orderFlow

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagBookingBuilder
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.coordinators.api.DefaultResultCoordinator
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.main.DefaultMainCardScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildingCoordinator
import dk.pelvezo.androidbooking.databinding.MainOrderQueue2EnqueuedWaitingBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainCard
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderQueue2EnqueuedWaitingButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderQueue2EnqueuedWaitingViewModel
import dk.pelvezo.androidbooking.managers.bookingQueue.BookingQueueManager
import dk.pelvezo.androidbooking.managers.bookingQueue.model.QueueNumberState
import dk.pelvezo.androidbooking.service.notification.NotificationService
import dk.pelvezo.androidbooking.util.coroutines.guard.CoroutineGuard
import dk.pelvezo.androidbooking.util.coroutines.guard.GuardType
import dk.pelvezo.androidbooking.util.coroutines.guard.coroutineGuardWhenResumed

class MainOrderQueue2EnqueuedWaitingCoordinator(private val app : MapComponent,
                                                private val bookingBuildingCoordinator : BookingBuildingCoordinator,
                                                private val queueNumberState : QueueNumberState.Enqueued,
                                                private val bookingQueueManager : BookingQueueManager = app.bookingQueueManager,
                                                private val notificationService: NotificationService = app.notificationService
                                                ) : DefaultMainCardScreenCoordinator(
                                                    app,
                                                    MainCard.OrderQueue2EnqueuedWaiting,
                                                    R.layout.main_order_queue_2_enqueued_waiting,
                                                    true
                                                    ) {

    private val viewModel : MainOrderQueue2EnqueuedWaitingViewModel
    val binding : MainOrderQueue2EnqueuedWaitingBinding
    private val clickGuard : CoroutineGuard
    private val animationController : MainOrderQueue2EnqueuedWaitingAnimationController

    // --| Initialization |----------------------------------------------------------------------------------

    init {
        // - Init view model
        viewModel = app.newMainOrderQueue2EnqueuedWaitingViewModel(app, ::onClick).also {
            // Seeds the view model with the state this card was opened for, so the card shows a
            // position before the first update arrives.
            it.updateQueueState(queueNumberState)
        }

        // - Init binding
        binding = bindWithLifeCycle<MainOrderQueue2EnqueuedWaitingBinding>(app, cardLayoutView).apply {
            this.viewModel = this@MainOrderQueue2EnqueuedWaitingCoordinator.viewModel
        }

        // - Click guard
        clickGuard = autoCleanupOnDestroy(coroutineGuardWhenResumed(app, GuardType.SingleAction))

        // - Setup animation
        animationController = autoCleanupOnDestroy(MainOrderQueue2EnqueuedWaitingAnimationController(app, binding, viewModel))

        // - Subscribe to updates
        autoCleanupOnDestroy(activityLifecycleScope.launchWhenResumed {
            bookingQueueManager.queueNumberUpdates.collect {
                // Only updates carrying the token this card was opened with are applied; any other
                // token, or a null update whose token does not match, is logged and ignored.
                if (it?.bookingQueueToken == queueNumberState.bookingQueueToken) {
                    onQueueNumberUpdate(it)
                } else {
                    appLog.warn(LogSubTagBookingBuilder.Queue, "Updated received with different token, this should never happen, original ${queueNumberState.bookingQueueToken}, new ${it?.bookingQueueToken}") {
                        withInstanceId(this@MainOrderQueue2EnqueuedWaitingCoordinator)
                    }
                }
            }
        })
    }

    /**
     * Declared after the init block, so it is initialized only after that block has run; code in
     * init that runs straight away must not use it.
     */
    private val resultCoordinator = DefaultResultCoordinator<QueueNumberState.Ready>(this)

    // --| Update |------------------------------------------------------------------------------------------

    private fun onQueueNumberUpdate(updated: QueueNumberState) {
        when (updated) {
            is QueueNumberState.Enqueued -> {
                viewModel.updateQueueState(updated)
            }

            is QueueNumberState.Ready -> {
                // An expired Ready state is not passed on. The card just goes back with no result,
                // so onDestroy also tears down the booking flow.
                if (updated.isExpired()) {
                    return navigateBack()
                }
                // Delivers the Ready state to the caller of awaitQueueNumberReady before
                // navigating back.
                resultCoordinator.sendResultAndGoBackPending(updated)
            }
        }
    }

    // --| Click Handler |-----------------------------------------------------------------------------------

    fun onClick(button : MainOrderQueue2EnqueuedWaitingButton) {
        clickGuard.launch {
            logClick(button)
            when(button) {
                MainOrderQueue2EnqueuedWaitingButton.LeaveQueue -> {
                    // Awaiting the dialog holds back the leave and navigate steps below until the
                    // dialog result arrives. The dialog is also registered for cleanup, so it goes
                    // away if the card is destroyed first.
                    autoCleanupOnDestroy(dialogCreator.showWarnExitBookingFlowWhenWaitedForQueueNumber(app)).await()
                }
            }
            // Leaves the queue using the state this card was opened with, not the latest update;
            // the token check in init ensures both carry the same token.
            bookingQueueManager.leaveQueue(queueNumberState, true)
            navigateBack()
        }
    }

    // --| Navigation |--------------------------------------------------------------------------------------

    override fun onPresentOnScreen() {
        super.onPresentOnScreen()
        // Tracking is tied to the activity lifecycle scope and is told whether the present
        // animation has already finished.
        bookingQueueManager.startTrackingQueueNumberWithAutoStop(activityLifecycleScope, isOnScreenAnimationComplete())
    }

    override fun onPresentOnScreenAnimationComplete() {
        super.onPresentOnScreenAnimationComplete()
        notificationService.requestNotificationPermission()

        // Starting here rather than in init keeps the loop from running while the card is still
        // animating onto the screen.
        animationController.startAnimation()
    }

    // --| Cleanup |-----------------------------------------------------------------------------------------

    override fun onDestroy() {
        super.onDestroy()
        // Stops the tracking started in onPresentOnScreen, however the card was left.
        bookingQueueManager.stopTrackingQueueNumber()

        // Without a delivered Ready result (after leaving, expiry or a plain back), the booking
        // being built is no longer needed, so its coordinator is destroyed too.
        if (!resultCoordinator.isCompletedWithResult()) {
            bookingBuildingCoordinator.destroy()
        }
    }

    /**
     * Suspends until the card delivers a Ready state that is not expired.
     */
    suspend fun awaitQueueNumberReady() : QueueNumberState.Ready {
        return resultCoordinator.await()
    }
}
