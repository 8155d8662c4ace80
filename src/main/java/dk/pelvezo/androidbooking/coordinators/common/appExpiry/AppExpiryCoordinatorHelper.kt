/*
 * Checks whether this app build has expired and shows the "client too old" dialog. A timer limits
 * the dialog so it shows again only after its period has passed. The check runs through a
 * single-action job guard that launches while the activity is resumed. Errors from the check are
 * handed to the error menu without a dialog. fetchAppExpiry runs the same check with no dialog and
 * no guard.
 */
package dk.pelvezo.androidbooking.coordinators.common.appExpiry

import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.application.injection.ActRootComponent
import dk.pelvezo.androidbooking.managers.app.AppManager
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.model.handleErrorSilently
import dk.pelvezo.androidbooking.messagedialog.DialogCreator
import dk.pelvezo.androidbooking.util.coroutines.guard.GuardType
import dk.pelvezo.androidbooking.util.coroutines.guard.JobGuardIf
import dk.pelvezo.androidbooking.util.coroutines.guard.jobGuardWhenResumed
import dk.pelvezo.time.timer.Timer
import kotlinx.coroutines.Job

class AppExpiryCoordinatorHelper(
        private val app: ActComponent,
                  private val appManager: AppManager = app.appManager,
                  private val dialogCreator: DialogCreator = app.dialogCreator) {

    /**
     * 60*60000 gives 3,600,000 as the minimum gap between two dialogs.
     */
    private val appExpiryShowDialogTimer = Timer(60*60000L)

    /**
     * The cast throws ClassCastException at construction if app is not an ActRootComponent.
     */
    private val jobGuard = jobGuardWhenResumed(app as ActRootComponent, GuardType.SingleAction)

    //--------------- Services ---------------
    /** Fetches the app expiry state without showing any dialog */
    suspend fun fetchAppExpiry() {
        appManager.checkAppExpired()
    }

    /** Checks app expiry and shows the "client too old" dialog at most once per timer period */
    fun checkAppExpiry(): Job {
        return jobGuard.launchOnResumeGuarded {

            val appExpiryResult = appManager.checkAppExpired()
            // Only a successful result that says expired can show the dialog; a failure falls
            // through to the error handling below.
            if (appExpiryResult is AppResult.Success && appExpiryResult.value.expired) {
                // A timer that was never started counts as passed, so the first expired result
                // always shows the dialog. Starting the timer only after showing it suppresses
                // repeats within the period.
                if (appExpiryShowDialogTimer.isTimePassedOrNeverStarted()) {
                    dialogCreator.showClientToOldErrorMessage(appExpiryResult.value.updateViaBetaApp, appExpiryResult.value.forceUpdate)
                    appExpiryShowDialogTimer.startTimer()
                }
            }

            // Runs for every result, including after a dialog was shown.
            appExpiryResult.handleErrorSilently(app.errorServiceMenu)
        }

    }


}
