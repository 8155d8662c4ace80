package dk.pelvezo.androidbooking.coordinators.common.messageOfTheDay

import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.coordinators.api.AutoDestroyable
import dk.pelvezo.androidbooking.managers.app.AppManager
import dk.pelvezo.androidbooking.managers.app.model.MessageOfTheDayResponse
import dk.pelvezo.androidbooking.managers.appSettings.AppSettingsManager
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.model.handleErrorSilently
import dk.pelvezo.androidbooking.messagedialog.DialogCreator
import dk.pelvezo.androidbooking.server.error.ErrorService
import dk.pelvezo.androidbooking.util.AssertThread
import dk.pelvezo.androidbooking.util.coroutines.completeCallback.CoroutineOnCompleteCallback
import dk.pelvezo.androidbooking.util.coroutines.guard.jobGuardWhenResumed
import dk.pelvezo.androidbooking.util.coroutines.guard.GuardType
import dk.pelvezo.androidbooking.util.coroutines.guard.JobGuardIf
import dk.pelvezo.androidbooking.util.task.StackTraceFixer

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

/***********************************************************************************************************************
 * This coordinator helper fetches and handles the presentation of a Message Of The Day.
 *
 * When fetching and presenting the message using [fetchAndShowMessageOfTheDay] a coroutine and callback will be used
 * internally to handle the automatic unsubscribe, if the screen has been navigated away from before the fetch returns
 * or before the dismiss is triggered.
 *
 * When showing the message of the day [show] an internal callback is used to trigger when the dialog is dismissed.
 **********************************************************************************************************************/
class MessageOfTheDayCoordinatorHelper(
    private val app: ActComponent,
    private val appManager: AppManager = app.appManager,
    private val dialogCreator: DialogCreator = app.dialogCreator,
    private val appSettingsManager: AppSettingsManager = app.appSettingsManager,
    val errorService: ErrorService = app.errorService,
) : AutoDestroyable {
    private val jobGuard: JobGuardIf = jobGuardWhenResumed(app, GuardType.SingleAction)

    override fun onDestroy() {
        jobGuard.onDestroy()
    }

    fun fetchAndShowMessageOfTheDay(): Job {
        // Created before launching, so it holds the caller's stack rather than the coroutine's,
        // and is passed to the error handler.
        val callStack = StackTraceFixer()
        return jobGuard.launchOnResumeGuarded {
            coroutineScope {
                val result = fetchMessageOfTheDay()
                if (result is AppResult.Success && result.value != null) {
                    val messageOfTheDay: MessageOfTheDayResponse = result.value
                    if (isMessageToBeShown(messageOfTheDay)) {
                        // The job suspends until the dialog is dismissed, so the guarded job stays
                        // active for as long as the message is on screen.
                        val event = CoroutineOnCompleteCallback()
                        show(messageOfTheDay) { event.onComplete() }
                        event.await()
                    }
                }
                // Failures are only passed to the error service. A success with a null value means
                // there is no message, and the job simply ends.
                result.handleErrorSilently(errorService, callStack)
            }
        }
    }

    /***********************************************************************************************************************
     * Show the message of the day . The [onDismiss] is invoked when the user dismiss the message of the day.
     * Note: The application setting store the message of the day as shown
     **********************************************************************************************************************/
    fun show(messageOfTheDay: MessageOfTheDayResponse, onDismiss: () -> Unit = {}) {
        // Must be called on the UI thread because it opens a dialog.
        AssertThread.ui()
        dialogCreator.showMessageOfTheDay(messageOfTheDay) {
            // The ID is stored on dismiss, not when the dialog opens. isMessageToBeShown compares
            // against it, so a dismissed message is not shown again.
            appSettingsManager.messageOfTheDayShownId = messageOfTheDay.messageId
            onDismiss()
        }
    }

    fun isMessageToBeShown(messageOfTheDay: MessageOfTheDayResponse) : Boolean {
        // The DEBUG flag overrides the stored ID, so the message is shown every time.
        return appSettingsManager.messageOfTheDayShownId != messageOfTheDay.messageId || DEBUG.ALWAYS_SHOW_MESSAGE_OF_THE_DAY
    }

    suspend fun fetchMessageOfTheDay(): AppResult<MessageOfTheDayResponse?> {
        // When disabled, a success with null is returned, so callers treat it as "no message"
        // rather than as an error.
        if (app.debugConfig.publicProfile.disableMessageOfTheDay) {
            return AppResult.Success(null)
        } else {
            return appManager.fetchMessageOfTheDay()
        }
    }
}
