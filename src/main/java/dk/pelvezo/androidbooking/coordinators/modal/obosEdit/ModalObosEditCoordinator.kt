/*
 * Runs a modal for entering, submitting or removing the member id and birth date stored on a
 * profile. It seeds a view model from the profile, binds it to the card layout, and routes the
 * view model's button callbacks through onClick. Each action is launched through one job guard and
 * calls ProfileManager. A successful call navigates onward, and an error result goes to the error
 * service.
 */
package dk.pelvezo.androidbooking.coordinators.modal.obosEdit

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.modal.DefaultModalCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenType
import dk.pelvezo.androidbooking.databinding.ModalObosEditBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.extensions.toKotlinLocalDate
import dk.pelvezo.androidbooking.gui.viewmodel.withBusyMarker
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.obosEdit.ModalObosEditButton
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.obosEdit.ModalObosEditViewModel
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.server.error.ErrorService
import dk.pelvezo.androidbooking.util.coroutines.guard.GuardType
import dk.pelvezo.androidbooking.util.coroutines.guard.JobGuardIf
import dk.pelvezo.androidbooking.util.coroutines.guard.jobGuardWhenResumed
import dk.pelvezo.util.TimeUtil
import kotlinx.coroutines.delay
import kotlinx.datetime.LocalDate

class ModalObosEditCoordinator(
    private val app: ActComponent,
    private val profile: Profile,
    private val profileManager: ProfileManager = app.profileManager,
    private val errorService: ErrorService = app.newErrorService(MainScreenType.Menu),
) : DefaultModalCoordinator(
    app,
    ModalScreenKey.ObosEdit,
    R.layout.modal_obos_edit,
    ModalScreenType.MainWithGoogleMap
) {

    /**
     * The profile's current member id and birth date are the starting values, and the trailing
     * lambda is the only path from the view model's buttons into onClick.
     */
    private val viewModel: ModalObosEditViewModel = app.newModalObosEditViewModel(
        app,
        profile.obosMemberId,
        profile.obosBirthdate
    ) { onClick(it) }

    private val binding: ModalObosEditBinding = app.bindWithLifeCycle(cardLayoutView)
    /**
     * The guard is created with GuardType.SingleAction and wrapped by autoCleanupOnDestroy, and
     * every action below launches through it.
     */
    private var jobGuard: JobGuardIf = autoCleanupOnDestroy(app.jobGuardWhenResumed(GuardType.SingleAction))

    init {
        binding.viewModel = viewModel
        withWindowResizeAboveKeyboard()

        binding.datePicker.apply {
            // The picker starts at a fixed default date, and every later change is converted to a
            // kotlinx LocalDate and pushed into the view model.
            this.setDefaultDate(TimeUtil.dateOf(15, 6, 2000))
            this.addOnDateChangedListener { _, date ->
                viewModel.updateBirthDate(date.toKotlinLocalDate())
            }
        }
    }

    private fun onClick(button: ModalObosEditButton) {
        logClick(button)

        when (button) {
            is ModalObosEditButton.Submit       -> onClickSubmit(button.memberId, button.birthDate)
            ModalObosEditButton.Remove          -> onClickRemove()
            ModalObosEditButton.ShowTerms       -> onClickShowTerms()
            // ShowDatePicker copies the picker's current date into the view model rather than
            // opening anything, and does nothing when the picker has no date.
            ModalObosEditButton.ShowDatePicker  -> binding.datePicker.date?.let { date ->
                viewModel.updateBirthDate(date.toKotlinLocalDate())
            }
        }
    }

    private fun onClickShowTerms() {
        jobGuard.launchOnResumeGuarded {
            keyboardService.hideKeyboard()

            val result = profileManager.getObosCentrals()
            // The when has no else branch, so a result that is neither Success nor Error is
            // ignored.
            when {
                result is AppResult.Success -> app.newModalObosShowInfoCoordinator(app, profile, result.value).navigateToWithPush()
                result is AppResult.Error   -> errorService.handleError(result, null)
            }
        }
    }

    private fun onClickSubmit(memberId: String, birthDate: LocalDate) {
        // Inside the with block below, this refers to the success screen coordinator, so the
        // captured reference is needed to close this modal.
        val coordinator = this

        keyboardService.hideKeyboard()

        jobGuard.launchOnResumeGuarded {
            viewModel.busyViewModel.withBusyMarker {
                val result = profileManager.addObosAccount(memberId, birthDate)
                when {
                    result is AppResult.Success -> {
                        // After a short pause the success screen is pushed. awaitClose suspends
                        // until that screen closes, and only then does this modal close itself.
                        delay(200)
                        with(app.newModalSuccessScreenCoordinator(app, ModalScreenType.MainWithGoogleMap)) {
                            navigateToWithPush()
                            awaitClose()
                            coordinator.navigateClose()
                        }
                    }
                    result is AppResult.Error -> errorService.handleError(result, null)
                }
            }
        }
    }

    private fun onClickRemove() {
        val coordinator = this
        jobGuard.launchOnResumeGuarded {
            // Ask for delete confirmation
            dialogCreator.showDeleteConfirmProfileObos(app).await()

            viewModel.busyViewModel.withBusyMarker {
                val result = profileManager.removeObosAccount()
                when {
                    result is AppResult.Success -> coordinator.navigateClose()
                    result is AppResult.Error   -> errorService.handleError(result, null)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The keyboard is hidden after the base teardown so it does not stay open over whatever
        // screen follows.
        keyboardService.hideKeyboard()
    }
}
