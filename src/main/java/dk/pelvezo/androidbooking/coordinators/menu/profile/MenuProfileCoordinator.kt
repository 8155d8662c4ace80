/*
 * Runs the profile screen in the menu. It binds a view model to the layout, keeps it in step with
 * profile refreshes and sends button taps to a phone change, profile deletion, debug tools or
 * saving the name. While the screen is resumed it listens for sign-out, which closes the screen,
 * and for refreshed profiles, which go to the view model. Showing the screen loads the current
 * profile or logs an error and leaves. Leaving the screen or pressing enter on the keyboard saves
 * an edited, valid name.
 */
package dk.pelvezo.androidbooking.coordinators.menu.profile

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.menu.DefaultMenuScreenCoordinator
import dk.pelvezo.androidbooking.databinding.MenuProfileBinding
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreen
import dk.pelvezo.androidbooking.gui.viewmodel.menu.profile.MenuProfileButton
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoDialogDefinition
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone.model.PhoneType
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.profile.model.OtcResponseInfo
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.trip.ActiveBookingManager
import dk.pelvezo.androidbooking.server.error.ErrorPresentation
import dk.pelvezo.androidbooking.testdata.TestDataForDebugReceipts
import dk.pelvezo.androidbooking.util.coroutines.guard.GuardType
import dk.pelvezo.androidbooking.util.coroutines.guard.jobGuardWhenResumed

import kotlinx.coroutines.launch

class MenuProfileCoordinator(
    private val app: MapComponent,
    profile: Profile,
    internal val profileManager: ProfileManager = app.profileManager,
    private val activeBookingManager: ActiveBookingManager = app.activeBookingManager,
) : DefaultMenuScreenCoordinator(app, MenuScreen.MenuProfile, R.layout.menu_profile, false) {

    /**
     * The view model gets ::onClickCommonButton and ::onClick as callbacks, so taps in the bound
     * layout come back into this coordinator's onClick.
     */
    private val viewModel = app.newMenuProfileViewModel(app, profile, ::onClickCommonButton, ::onClick)
    private val binding: MenuProfileBinding
    /**
     * A single-action guard used only by the delete flow, registered through autoCleanupOnDestroy
     * so it is released with the coordinator.
     */
    private val jobGuardDelete = autoCleanupOnDestroy(app.jobGuardWhenResumed(GuardType.SingleAction))


    init {
        this.binding = app
            .bindWithLifeCycle<MenuProfileBinding>(menuView)
                .apply { viewModel = this@MenuProfileCoordinator.viewModel }

        // For small phones, no extra space for keyboard.
        if (displayMetrics.windowHeightDpByMax >= 600f) {
            // Only windows at least 600 dp tall are resized above the keyboard. A 599 dp window
            // keeps its layout fixed.
            withWindowResizeAboveKeyboard()
        }

        // Called at construction so the debug trip count is set before any button is pressed.
        updateDebugInfo()
        autoCleanupOnDestroy(
            activityLifecycleScope.launchWhenResumed {
                // Once signed out, the profile this screen edits is gone, so the screen closes
                // itself.
                launch { profileManager.signOutUpdates.collect { e -> navigateBack() } }
                // A refreshed profile reaches the view model through doUpdateViewModel, the same
                // path onPresentOnScreen uses.
                launch { profileManager.profileRefreshUpdates.collect { profile -> doUpdateViewModel(profile) } }
            }
        )
    }

    fun onClick(button: MenuProfileButton) {
        appLog.debug(LogTag.Navigation, "$TAG: Click button: $button", logClick(backStack.name, button))
        // Read before the when, so ChangePhone opens the phone modal with the profile the view
        // model currently holds.
        val profile = viewModel.profile
        when (button) {
            MenuProfileButton.OnKeyboardEnter -> saveProfileChanges()
            MenuProfileButton.ChangePhone -> {
                app.newModalUpdatePhoneCoordinator(app, PhoneType.PROFILE, MainScreenType.Menu, profile)
                    .navigateToWithPush()
            }
            MenuProfileButton.DeleteProfile -> {
                jobGuardDelete.launchOnResumeGuarded {
                    when {
                        // The combined case is checked first so it wins. With one active and one
                        // prebooked trip, the user sees the dialog for both and not the
                        // active-only one.
                        activeBookingManager.activeTrips.isNotEmpty() && activeBookingManager.prebookedTrips.isNotEmpty() ->
                            app.showModalInfoDialogSpecAndWaitForAccept(app, ModalInfoDialogDefinition.DeleteProfileNotAllowedDueToPreAndActiveBooking)
                        activeBookingManager.activeTrips.isNotEmpty() ->
                            app.showModalInfoDialogSpecAndWaitForAccept(app, ModalInfoDialogDefinition.DeleteProfileNotAllowedDueToActiveBooking)
                        activeBookingManager.prebookedTrips.isNotEmpty() ->
                            app.showModalInfoDialogSpecAndWaitForAccept(app, ModalInfoDialogDefinition.DeleteProfileNotAllowedDueToPreBooking)
                        else -> {
                            // deleteProfile runs only after this dialog call returns inside the
                            // guarded job.
                            app.showModalInfoDialogSpecAndWaitForAccept(app, ModalInfoDialogDefinition.QuestionDeleteProfile)
                            deleteProfile()
                        }
                    }
                }
            }
            MenuProfileButton.DebugGenerateTrips -> TestDataForDebugReceipts(app).addDebugTestReceipts()
            MenuProfileButton.DebugGenerateManyTrips -> TestDataForDebugReceipts(app).addDebugTestManyReceipts()
            MenuProfileButton.DebugDeleteAllTrips -> TestDataForDebugReceipts(app).deleteAllTrips { updateDebugInfo() }
            MenuProfileButton.DebugClearAppSettings -> {
                app.appSettingsManager.run {
                    // The three seen-flags are reset locally before the server work below reads
                    // them again.
                    hasSeenObos = false
                    hasSeenHomeSafe = false
                    hasSeenEuroBonus = false
                    activityLifecycleScope.launchWhenResumed {
                        profileManager.apply {
                            pushSettingsToServer()
                            val euroBonusResult = removeEuroBonus()
                            if (euroBonusResult is AppResult.Error) errorService.handleError(euroBonusResult, null)
                            val obosResult = removeObosAccount()
                            if (obosResult is AppResult.Error) errorService.handleError(obosResult, null)
                        }
                        // After pushing settings and removing both accounts, any flag that is set
                        // again means the server state overrode the local reset, so a different
                        // toast is shown.
                        if (hasSeenObos || hasSeenEuroBonus || hasSeenHomeSafe)
                            app.toastManager.toastShort("error, flags should have been cleared, after update from server")
                        else
                            app.toastManager.toastShort("NewFeature splash will now be shown as if new to user")
                    }
                }
            }
        }

        // Runs after every button, so the trip count follows the generate actions.
        // DebugDeleteAllTrips also refreshes it in its own completion callback.
        updateDebugInfo()
    }

    private suspend fun deleteProfile() {
        // On success the result carries the OtcResponseInfo that the one-time-code modal needs.
        val result = profileManager.deleteProfile(androidBookingServices)
        if (result is AppResult.Success) {
            val otcInfo: OtcResponseInfo = result.value
            // Waits for the one-time-code modal to finish before closing this screen.
            app.newModalOneTimeCodeDeleteProfileCoordinator(app, otcInfo).navigateToWithPushAndAwait()
            navigateBack()
        }
        // Errors go to errorService. Any result that is neither Success nor Error is ignored.
        if (result is AppResult.Error) errorService.handleError(result, null)
    }

    private fun updateDebugInfo() {
        // The count is set only while debug buttons are shown. A receiptCount of 12 gives "12
        // Trips".
        if (viewModel.showBnrDebugButtons.get()) {
            viewModel.debugNumberOfTrips.set("${app.finishedTripManager.receiptCount} Trips")
        }
    }

    override fun onPresentOnScreen() {
        super.onPresentOnScreen()

        // When the screen is shown without a profile, the error is logged and the user is sent
        // back with a toast, not left on an empty screen.
        val profile = profileManager.profile
        if (profile != null) {
            doUpdateViewModel(profile)
        } else {
            appLog.error(LogTag.AppError, AppLogReportException("Menu Profile shown, but profile missing: isLoggedIn=${profileManager.isLoggedIn}"))
            app.toastManager.toastLong("Error, user not logged in. Try restarting app.")
            navigateBack()
        }
    }

    internal fun doUpdateViewModel(profile: Profile) {
        viewModel.update(profile)
    }

    override fun onLeaveScreen() {
        super.onLeaveScreen()
        // Leaving the screen saves a pending name edit, so the user does not have to press enter.
        saveProfileChanges()
    }

    private fun saveProfileChanges() {
        // The keyboard is hidden even when none of the checks below pass.
        keyboardService.hideKeyboard()
        val nameText = viewModel.name.get()
        // All four checks must pass. An empty or invalid name, an unchanged profile or a
        // signed-out user skips the save.
        if (profileManager.isLoggedIn
            && viewModel.isUserProfileUpdated
            && nameText.isNotEmpty()
            && viewModel.name.isValid()) {
            activityLifecycleScope.launchWhenResumed {
                // Failures from the name update are shown as a toast and are not thrown to the
                // caller.
                errorService.withErrorHandling(ErrorPresentation.Toast) {
                    profileManager.updateProfileName(nameText) // Post user name change to server/profile-manager
                }
            }
        }
    }

}
