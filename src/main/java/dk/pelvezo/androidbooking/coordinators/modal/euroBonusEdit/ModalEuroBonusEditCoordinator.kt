/*
 * Runs a modal screen for editing the EuroBonus membership id on a profile. The view model starts
 * with the profile's current member id and sends each button press back to onClick, which logs it
 * and picks an action. Each action launches a coroutine through a job guard of type
 * GuardType.SingleAction, which is tied to the resumed state and cleaned up on destroy. Inside the
 * coroutine, the call to ProfileManager runs under the view model's busy marker. An error result
 * goes to the error service. A success closes this modal or pushes another screen.
 */
package dk.pelvezo.androidbooking.coordinators.modal.euroBonusEdit

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.modal.DefaultModalCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenType
import dk.pelvezo.androidbooking.databinding.ModalEuroBonusEditBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.withBusyMarker
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusEdit.ModalEuroBonusEditButton
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.server.error.ErrorService
import dk.pelvezo.androidbooking.util.coroutines.guard.GuardType
import dk.pelvezo.androidbooking.util.coroutines.guard.JobGuardIf
import dk.pelvezo.androidbooking.util.coroutines.guard.jobGuardWhenResumed

import kotlinx.coroutines.delay

///////////////////////////////////////////////////////////
//
// ModalEuroBonusEdit
//
///////////////////////////////////////////////////////////

class ModalEuroBonusEditCoordinator(
    private val app: ActComponent,
    private val profile: Profile,
    private val profileManager: ProfileManager = app.profileManager,
    private val errorService: ErrorService = app.newErrorService(MainScreenType.Menu)
) : DefaultModalCoordinator(
    app = app,
    screenKey = ModalScreenKey.EuroBonusEdit,
    layoutId = R.layout.modal_euro_bonus_edit,
    modalScreenType = ModalScreenType.WithoutMap
) {


    //////////////////////////////////
    // UI Binding
    //////////////////////////////////

    private val viewModel = app.newModalEuroBonusEditViewModel(app, profile.euroBonusMemberId) { onClick(it) }
    /**
     * This initializer reads the viewModel field, so it must stay below that field's declaration,
     * because property initializers run in source order. The inflated binding is cast to this
     * layout's generated binding class so the layout can bind to the view model.
     */
    private val binding = (bindWithLifeCycle(app, cardLayoutView) as ModalEuroBonusEditBinding).apply {
        viewModel = this@ModalEuroBonusEditCoordinator.viewModel
    }


    //////////////////////////////////
    // Other members
    //////////////////////////////////

    private var jobGuard: JobGuardIf = autoCleanupOnDestroy(app.jobGuardWhenResumed(GuardType.SingleAction))


    /////////////////////////////////////////////////////////////
    // Init and cleanup
    /////////////////////////////////////////////////////////////

    init {
        withWindowResizeAboveKeyboard()
    }


    /////////////////////////////////////////////////////////////
    // Click
    /////////////////////////////////////////////////////////////

    private fun onClick(button: ModalEuroBonusEditButton) {

        // Writes the click to the navigation log, tagged with the back stack name.
        appLog.debug(LogTag.Navigation, "${TAG}: Click button: $button", backStack.name logClick button.toString())
        // Submit is matched by type because it carries the id the user entered. The other two
        // buttons are matched by equality.
        when (button) {
            ModalEuroBonusEditButton.ShowInfo -> onClickShowInfo()
            ModalEuroBonusEditButton.Remove ->  onClickRemove()
            is ModalEuroBonusEditButton.Submit ->  onClickSubmit(button.euroBonusId)
        }
    }


    /////////////////////////////////////////////////////////////
    // Click actions
    /////////////////////////////////////////////////////////////

    private fun onClickSubmit(euroBonusId: String) {
        // Hides the keyboard at once, on the click, before the guarded coroutine starts.
        keyboardService.hideKeyboard()
        jobGuard.launchOnResumeGuarded {
            viewModel.busyViewModel.withBusyMarker {
                // Only the Success and Error results of AppResult are handled.
                when (val res = profileManager.addEuroBonus(euroBonusId)) {

                    is AppResult.Success -> {
                        // Waits 200 ms while still inside the busy marker, so the busy state stays
                        // on for that time.
                        delay(200)
                        // Pushes the success screen and suspends until it closes. Only then is
                        // this modal closed, so the user returns past it.
                        app.newModalSuccessScreenCoordinator(app, ModalScreenType.MainWithGoogleMap).apply {
                            navigateToWithPush()
                            awaitClose()
                        }
                        navigateClose()
                    }
                    is AppResult.Error -> errorService.handleError(res, null)
                }
            }
        }
    }

    private fun onClickRemove() {
        jobGuard.launchOnResumeGuarded {
            // Suspends until the delete confirmation dialog completes. Only after that do the busy
            // marker and the removal request run.
            dialogCreator.showDeleteConfirmProfileEuroBonus(app).await()
            viewModel.busyViewModel.withBusyMarker {
                when (val res = profileManager.removeEuroBonus()) {
                    is AppResult.Success -> navigateClose()
                    is AppResult.Error -> errorService.handleError(res, null)
                }
            }
        }
    }

    private fun onClickShowInfo() {
        jobGuard.launchOnResumeGuarded {

            // Here the keyboard is hidden inside the coroutine, after the guard has accepted the
            // launch.
            keyboardService.hideKeyboard()
            viewModel.busyViewModel.withBusyMarker {
                // On success, the fetched centrals and the profile are passed to a pushed screen.
                // This modal stays open beneath it.
                when (val res = profileManager.getEuroBonusCentrals()) {
                    is AppResult.Success -> app.newModalEuroBonusShowCentralsCoordinator(app, profile, res.value).navigateToWithPush()
                    is AppResult.Error -> errorService.handleError(res, null)
                }
            }
        }
    }


    /////////////////////////////////////////////////////////////
    // Lifecycle
    /////////////////////////////////////////////////////////////

    override fun onDestroy() {
        // Runs the base cleanup first, which includes the auto-cleaned job guard, and then hides
        // the keyboard.
        super.onDestroy()
        keyboardService.hideKeyboard()
    }

}
