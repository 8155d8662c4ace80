/*
 * Keeps a logged-in user's profile and active trips up to date for one activity, and reacts when
 * an OBOS membership becomes invalid. At construction it collects profile updates in the
 * activity's lifecycle scope. When an invalid OBOS member appears, a stored timestamp decides
 * whether a dialog is shown before the account is removed. Refreshes run through a job guard, and
 * the timed entry point first checks a timer that only a successful refresh restarts. Refresh and
 * settings-push failures are reported the same way.
 */
package dk.pelvezo.androidbooking.coordinators.common.profileRefresh

import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.injection.ActRootComponent
import dk.pelvezo.androidbooking.application.injection.ActivityServiceComponent
import dk.pelvezo.androidbooking.configuration.BookingConstants
import dk.pelvezo.androidbooking.extensions.isDateMoreRecentThan
import dk.pelvezo.androidbooking.extensions.nowInLocalDate
import dk.pelvezo.androidbooking.managers.appSettings.AppSettingsManager
import dk.pelvezo.androidbooking.managers.model.AppInternalErrorException
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.trip.ActiveBookingManager
import dk.pelvezo.androidbooking.messagedialog.DialogCreator
import dk.pelvezo.androidbooking.server.error.ErrorPresentation
import dk.pelvezo.androidbooking.server.error.ErrorService
import dk.pelvezo.androidbooking.util.coroutines.guard.JobGuardIf
import dk.pelvezo.androidbooking.util.coroutines.guard.jobGuardWhenResumed
import dk.pelvezo.time.timer.Timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DefaultPublicProfileRefreshCoordinator(
    app: ActivityServiceComponent,
    private val profileManager: ProfileManager = app.profileManager,
    private val appSettingsManager: AppSettingsManager = app.appSettingsManager,
    private val activeTripManager: ActiveBookingManager = app.activeBookingManager,
    private val dialogCreator: DialogCreator = app.dialogCreator,
    private val errorService: ErrorService = app.errorServiceMenu,
    private val errorServiceDebug: ErrorService = app.errorServiceDebug,
    private val appVersionInfo: AppVersionInfo = app.appVersionInfo,
) : PublicProfileRefreshCoordinator {

    /**
     * The cast requires the component to also be an ActRootComponent; otherwise construction
     * throws ClassCastException.
     */
    private val refreshJobGuard: JobGuardIf = (app as ActRootComponent).jobGuardWhenResumed()
    /**
     * Both refresh entry points share this timer, but only the timed one reads it.
     */
    private val refreshTimer = Timer(60000L)

    init {
        // Collected in the activity's lifecycle scope, so the collector ends when the activity is destroyed.
        app.activityLifecycleScope.launch {
            profileManager.profileUpdates.collect { profile ->
                if (profile.obosValid == false && profile.obosMemberId != null) {
                    val lastDialog = appSettingsManager.lastObosInvalidDialogTimestamp
                    // The dialog is shown when no timestamp is stored or the stored one is not
                    // more recent than the configured interval between OBOS-invalid dialogs.
                    if (lastDialog == null || !lastDialog.isDateMoreRecentThan(BookingConstants.Profile.durationBetweenObosInvalidDialog)) {
                        // This is launched as a child of the collecting coroutine, so waiting on
                        // the dialog does not hold back later profile updates.
                        launch {
                            val job = dialogCreator.showProfileObosAccountNoLongerValid(app) {
                                appSettingsManager.lastObosInvalidDialogTimestamp = nowInLocalDate()
                            }
                            job.await()
                            // After the dialog job completes, the OBOS account is removed and the
                            // timestamp is reset, so the gate is open again.
                            profileManager.removeObosAccount()
                            appSettingsManager.lastObosInvalidDialogTimestamp = null
                        }
                    }
                } else {
                    // A valid profile, or one without an OBOS member id, clears the stored
                    // timestamp, so a later invalidation shows the dialog at once.
                    if (appSettingsManager.lastObosInvalidDialogTimestamp != null) {
                        appSettingsManager.lastObosInvalidDialogTimestamp = null
                    }
                }
            }
        }
    }

    /**
     * If the profile refresh fails, the state of all active trips is still checked.
     */
    override fun refreshProfileAndCheckstateTripsWithTimer(): Job? {
        // Returns null and launches nothing while the timer reports that its time has not passed.
        return if (refreshTimer.isTimePassedOrNeverStarted()) {
            doRefreshInner()
        } else null
    }

    /**
     * Ignores the timer and discards the returned job.
     */
    override fun refreshProfileAndCheckstateTripsNoTimer() {
        doRefreshInner()
    }

    private fun doRefreshInner(): Job {
        return refreshJobGuard.launchOnResumeGuarded {
            if (profileManager.isLoggedIn) {
                try {
                    profileManager.refreshProfileDataAndTrips()
                    // Reached only when the refresh does not throw, so a failed refresh leaves the
                    // timer as it was.
                    refreshTimer.startTimer()
                } catch (e: Exception) {
                    // On any failure the state of all trips is still checked before the error is
                    // reported.
                    activeTripManager.checkStateAll()
                    // Internal errors go to the menu error service, while other exceptions show as
                    // a toast only in internal test builds and are otherwise dropped.
                    if (e is AppInternalErrorException) errorService.handleError(e)
                    else if (appVersionInfo.isInternalTest) errorServiceDebug.handleError(e, ErrorPresentation.Toast)
                }
            }
        }
    }

    override fun saveSettingsToServer() {
        // Only push when logged in
        if (profileManager.isLoggedIn) {
            // This new scope has no parent job, so the push is not cancelled with the activity or
            // the refresh guard.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    profileManager.pushSettingsToServer()
                } catch (e: Exception) {
                    if (e is AppInternalErrorException) errorService.handleError(e)
                    else if (appVersionInfo.isInternalTest) errorServiceDebug.handleError(e, ErrorPresentation.Toast)
                }
            }
        }
    }
}
