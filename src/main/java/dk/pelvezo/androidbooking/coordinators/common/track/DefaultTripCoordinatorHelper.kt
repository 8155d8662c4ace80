/*
 * Runs the trip actions a track screen offers: rating a finished trip, emailing its receipt, and
 * cancelling an active booking after a confirmation dialog. Server work goes through the injected
 * managers inside the error service's handling. The most recently shown dialog is kept in
 * dialogOnScreen, and guards and jobs are registered with the auto-destroy manager, so onDestroy
 * can dismiss the dialog and clean up both.
 */
package dk.pelvezo.androidbooking.coordinators.common.track

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenResumed

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagAppError
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagTripUpdate
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.coordinators.api.AutoDestroyManager
import dk.pelvezo.androidbooking.coordinators.api.DefaultAutoDestroyManager
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.withBusyMarkerAndGuard
import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripManager
import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripReceipt
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.trip.ActiveBookingManager
import dk.pelvezo.androidbooking.messagedialog.DialogCreator
import dk.pelvezo.androidbooking.messagedialog.NewMessageDialog
import dk.pelvezo.androidbooking.model.trip.TripColors
import dk.pelvezo.androidbooking.model.trip.TripStateInfo
import dk.pelvezo.androidbooking.server.error.ErrorPresentation
import dk.pelvezo.androidbooking.server.error.ErrorService
import dk.pelvezo.androidbooking.util.coroutines.LifecycleCoroutineScope2
import dk.pelvezo.androidbooking.util.coroutines.guard.JobGuardIf
import dk.pelvezo.androidbooking.util.coroutines.guard.jobGuardWhenResumed
import dk.pelvezo.androidbooking.util.rxjava.SingleActionGuard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every dependency defaults to what the activity component supplies; colorSource selects both the
 * error service and the trip colours and is not stored.
 */
class DefaultTripCoordinatorHelper(
    private val app: ActComponent,
    private val busyViewModel: MainBusyViewModel,
    colorSource: MainScreenType,
    private val activeTripManager: ActiveBookingManager = app.activeBookingManager,
    private val finishedTripManager: FinishedTripManager = app.finishedTripManager,
    private val profileManager: ProfileManager = app.profileManager,
    private val errorService: ErrorService = app.newErrorService(colorSource),
    private val color: TripColors = app.colors(colorSource),
    private val dialogCreator: DialogCreator = app.dialogCreator,
    private val activityLifecycleScope: LifecycleCoroutineScope2 = app.activityLifecycleScope,
    private val lifecycle: Lifecycle = app.lifecycle,
    private val appLog: AppLog = app.appLog,
) : TripCoordinatorHelper, AutoDestroyManager by DefaultAutoDestroyManager() {

// ----- Public Methods -----

    override fun onRatingChanged(rating: Float, receipt: FinishedTripReceipt, onSuccess: (FinishedTripReceipt) -> Unit) {
        // The guard comes from jobGuardWhenResumed and is registered for cleanup on destroy.
        ratingGuard.launchOnResumeGuarded {
            errorService.withErrorHandling(ErrorPresentation.Toast) {
                // onSuccess receives the receipt returned by rateTrip, not the one passed in, and
                // is not reached if rateTrip throws.
                onSuccess(finishedTripManager.rateTrip(receipt, rating))
            }
        }
    }


    override fun sendReceipt(receipt: FinishedTripReceipt) {
        val email = profileManager.profile?.email
        // Without a profile email there is no address to send to, so the request is logged as an
        // app error and dropped without user feedback.
        if (email == null) {
            appLog.error(LogSubTagAppError.Profile, "Missing profile when trying to send receipt")
            return
        }

        activityLifecycleScope.launchWhenResumed {
            errorService.withErrorHandling {
                finishedTripManager.requestEmailReceipt(receipt, email)
                // The success dialog is stored so onDestroy can dismiss it, and its dismiss
                // listener clears the field.
                dialogOnScreen = dialogCreator.showEmailReceiptSuccess(app) { builder ->
                    builder.listenerDismissed { dialogOnScreen = null }
                        .setColors(color)
                }
            }
        }
    }


    override fun cancelBooking(
        trip: TripStateInfo,
        onCancelSuccess: () -> Unit,
    ) {
        // The block runs under the guard without releasing it afterwards; the guard is then passed
        // to the dialog and to withBusyMarkerAndGuard.
        cancelDialogGuard.executeGuardedRunWithoutAutoRelease {
            dialogOnScreen = dialogCreator.showCancelBooking(cancelDialogGuard, color) {
                // The cancellation runs in its own main-thread scope, not the activity scope, so
                // the job is registered for cleanup on destroy.
                CoroutineScope(Dispatchers.Main).launch {
                    busyViewModel.withBusyMarkerAndGuard(cancelDialogGuard) {
                        val result = activeTripManager.cancelBooking(trip)
                        if (result is AppResult.Success) {
                            // onCancelSuccess waits until the lifecycle is resumed.
                            lifecycle.whenResumed {
                                onCancelSuccess()
                            }
                        }
                        // Success and Error are checked separately; any other AppResult gets
                        // neither the callback nor error handling.
                        if (result is AppResult.Error) {
                            errorService.handleError(result, null)
                        }
                    }
                }.autoCleanupOnDestroy()
            }
        }
    }


    override fun onDestroy() {
        if (DEBUG.LOG) appLog.trace(LogSubTagTripUpdate.TrackCoordinator, "TripCoordinatorHelper.onDestroy")

        // The dialog is dismissed before the auto-destroyables are cleaned up.
        dialogOnScreen?.dialog?.dismiss()
        doDestroyAutoDestroyables()
    }

// ----- Private Fields -----

    private val ratingGuard: JobGuardIf = jobGuardWhenResumed(app).autoCleanupOnDestroy()

    /**
     * Showing a new dialog replaces this reference without dismissing the previous dialog.
     */
    private var dialogOnScreen: NewMessageDialog? = null

    /**
     * Every cancelBooking call on this helper shares this single guard.
     */
    private var cancelDialogGuard = SingleActionGuard()
}
