/*
 * Shows the queue question card for a booking and, when the user picks Enqueue, asks the queue
 * manager for a queue number for the booking being built. Clicks run in a guarded coroutine:
 * Cancel goes back, while Enqueue calls validatedUserInfo and then enqueues using the central,
 * pickup address and business account from the shared BookingBuilder. A number that is already
 * ready is sent straight back as the result. An enqueued one hands off to a waiting coordinator,
 * which replaces this card and which awaiting callers then follow. When the card is destroyed, the
 * booking flow is torn down unless a result was handed on.
 */
package dk.pelvezo.androidbooking.coordinators.main.orderFlow

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.coordinators.api.DefaultResultCoordinator
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.main.DefaultMainCardScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildingCoordinator
import dk.pelvezo.androidbooking.coordinators.main.main.MainCoordinatorActions
import dk.pelvezo.androidbooking.coordinators.menu.profileRegistration.LoginFlowType
import dk.pelvezo.androidbooking.databinding.MainOrderQueue1QuestionBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainCard
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderQueue1QuestionButton
import dk.pelvezo.androidbooking.managers.bookingQueue.BookingQueueManager
import dk.pelvezo.androidbooking.managers.bookingQueue.model.CurrentQueueState
import dk.pelvezo.androidbooking.managers.bookingQueue.model.QueueNumberState
import dk.pelvezo.androidbooking.managers.bookingbuilder.BookingBuilder
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.model.ErrorType
import dk.pelvezo.androidbooking.util.coroutines.guard.GuardType
import dk.pelvezo.androidbooking.util.coroutines.guard.coroutineGuardWhenResumed

/** Step 1/2 in order spot in queue screen group
 * If user is not yet logged in, we will open the login flow
 * If user is already logged in, we will enqueue directly
 */

class MainOrderQueue1QuestionCoordinator(
    private val app: MapComponent,
    private val bookingBuildingCoordinator: BookingBuildingCoordinator,
    private val queueData: CurrentQueueState.Queue,
    private val bookingQueueManager: BookingQueueManager = app.bookingQueueManager,
    ): DefaultMainCardScreenCoordinator(
    app, MainCard.OrderQueue1Question, R.layout.main_order_queue_1_question,
) {
    // Properties ------------------------------------------------------------------------------------------------------------------------

    private val bookingBuilder: BookingBuilder = bookingBuildingCoordinator.bookingBuilder

    /**
     * The view model reports clicks back through onClick and starts out showing the queue state
     * this card was created with.
     */
    private val viewModel = app.newMainOrderQueue1QuestionViewModel(app, ::onClick).apply {
        updateQueueState(queueData)
    }

    /**
     * Attaches the view model to the card layout's binding, which bindWithLifeCycle ties to the
     * lifecycle.
     */
    val binding = bindWithLifeCycle<MainOrderQueue1QuestionBinding>(app, cardLayoutView).apply {
        this.viewModel = this@MainOrderQueue1QuestionCoordinator.viewModel
    }

    /**
     * All click handling runs inside this guard, which is registered for cleanup when the card is
     * destroyed.
     */
    private val clickGuard = autoCleanupOnDestroy(
        app.coroutineGuardWhenResumed(GuardType.SingleAction))

    // Coroutine Result Service ----------------------------------------------------------------------------------------------------------

    sealed class ResultType {
        data class Ready(val queueNumber: QueueNumberState.Ready): ResultType()
        // Carries the waiting coordinator so that awaitQueueNumberReady can follow it instead of
        // finishing here.
        data class WaitingCoordinator(val coordinator: MainOrderQueue2EnqueuedWaitingCoordinator): ResultType()
    }

    /**
     * Whether a result is ever sent through this coordinator decides, in onDestroy, whether the
     * booking flow is destroyed.
     */
    private val resultCoordinator = DefaultResultCoordinator<ResultType>(this)




    // Click -----------------------------------------------------------------------------------------------------------------------------

    fun onClick(button: MainOrderQueue1QuestionButton) {
        clickGuard.launch {
            appLog.debug(LogTag.Navigation, "$TAG: Click button: $button", logClick(backStack.name, button))
            when(button) {
                MainOrderQueue1QuestionButton.Cancel -> {
                    navigateBack()
                    // Leaving without sending a result means onDestroy will destroy the booking
                    // building coordinator.
                    return@launch
                }
                MainOrderQueue1QuestionButton.Enqueue -> {
                    // Called before enqueueing; its return value is not used, so the enqueue below
                    // runs once this call returns.
                    MainCoordinatorActions.validatedUserInfo(app, LoginFlowType.Book, screenType)
                }
            }
            // The central, pickup address and business account are read from the builder at click
            // time, not when the card was created.
            val result = bookingQueueManager.enqueue(bookingBuilder.central, bookingBuilder.pickupAddress, bookingBuilder.taxifixBusinessAccount)

            // Add new screen if we need to wait
            if (result is AppResult.Success) {
                when(val queueNumberState = result.value) {
                    is QueueNumberState.Enqueued -> {
                        val waitingCoordinator = app.newMainOrderQueue2EnqueuedWaitingCoordinator(app, bookingBuildingCoordinator, queueNumberState)
                        // The result is sent before the push, so callers of awaitQueueNumberReady
                        // switch over to the waiting coordinator. Sending it also marks the flow
                        // as handed on for onDestroy.
                        resultCoordinator.sendResult(MainOrderQueue1QuestionCoordinator.ResultType.WaitingCoordinator(waitingCoordinator))
                        // Replaces this card on the back stack with the waiting card.
                        backStack.goBackAndPush(waitingCoordinator)
                    }
                    is QueueNumberState.Ready -> {
                        // Number is ready - wait for result callback which will close away this card
                        resultCoordinator.sendResultAndGoBackPending(MainOrderQueue1QuestionCoordinator.ResultType.Ready(queueNumberState))
                    }
                }
            }

            // Error
            val errorService = this@MainOrderQueue1QuestionCoordinator.errorService
            // Only Message errors get a modal error screen pushed; every other error type goes to
            // the error service with a null second argument.
            if (result is AppResult.Error) {
                when(val t = result.errorType) {
                    is ErrorType.Message -> app.newModalErrorScreenCoordinator(app, t).navigateToWithPush()
                    else -> errorService.handleError(result, null)
                }
            }
        }
    }




    // Destroy ---------------------------------------------------------------------------------------------------------------------------


    override fun onDestroy() {
        super.onDestroy()
        // Without a handed-on result the booking flow ends here
        if (!resultCoordinator.isCompletedWithResult()) {
            // Reached, for example, after Cancel or after an enqueue error, since neither path
            // sends a result.
            bookingBuildingCoordinator.destroy()
        }
    }




    // Result Await AppService ---------------------------------------------------------------------------------------------------------------------------

    /** Awaits the ready queue number, following the waiting screen if one was pushed */
    suspend fun awaitQueueNumberReady(): QueueNumberState.Ready {
        // Delegates again whenever a waiting screen took over, so the caller gets the Ready state
        // from whichever coordinator in the chain finished.
        return when(val result = resultCoordinator.await()) {
            is ResultType.Ready -> result.queueNumber
            is ResultType.WaitingCoordinator -> result.coordinator.awaitQueueNumberReady()
        }
    }




}
