/*
 * Runs a modal where the user enters a one-time code to link an account, civic or business
 * depending on the type passed in. The view model reports button taps through onClick, which sends
 * Submit to onClickSubmit. Submission runs under a resumed-only job guard with the view model's
 * busy marker set. It calls the matching manager, and on success pushes a success modal, waits for
 * it to close, then navigates back. Errors go to the error service card.
 */
package dk.pelvezo.androidbooking.coordinators.modal.associateAccountByOtcManually

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.modal.DefaultModalCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenType
import dk.pelvezo.androidbooking.databinding.ModalAssociateAccountByOtcManuallyBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.associateAccountByOtc.ModalAssociateAccountByOtcButton
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.associateAccountByOtc.ModalAssociateAccountByOtcViewModel
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.profileCivic.ProfileCivicManager
import dk.pelvezo.androidbooking.util.coroutines.guard.GuardType
import dk.pelvezo.androidbooking.util.coroutines.guard.JobGuardIf
import dk.pelvezo.androidbooking.util.coroutines.guard.jobGuardWhenResumed
import dk.pelvezo.androidbooking.gui.viewmodel.withBusyMarker

class ModalAssociateAccountByOtcManuallyCoordinator(
  private val app: ActComponent,
  private val type: AssociateAccountType,
  private val profileManager: ProfileManager = app.profileManager,
  private val profileCivicManager: ProfileCivicManager = app.profileCivicManager,
) : DefaultModalCoordinator(
  app,
  ModalScreenKey.AssociateAccountByOtcManually,
  R.layout.modal_associate_account_by_otc_manually,
  ModalScreenType.WithoutMap,
) {

  /**
   * The view model is given onClick as its callback, so taps on its buttons come back to this
   * coordinator.
   */
  private val viewModel: ModalAssociateAccountByOtcViewModel =
    app.newModalAssociateAccountByOtcViewModel(app, ::onClick)

  private val binding: ModalAssociateAccountByOtcManuallyBinding

  private var jobGuard: JobGuardIf

  init {
    binding = app.bindWithLifeCycle(cardLayoutView)
    binding.viewModel = viewModel

    // The guard is wrapped in autoCleanupOnDestroy so its jobs are tied to this coordinator's
    // lifetime.
    jobGuard = autoCleanupOnDestroy(app.jobGuardWhenResumed(GuardType.SingleAction))
    closeKeyboardOnLeave = true
    withWindowResizeAboveKeyboard()
  }

  private fun onClick(button: ModalAssociateAccountByOtcButton) {
    logClick(button)
    when (button) {
      is ModalAssociateAccountByOtcButton.Submit -> onClickSubmit(button.otc)
    }
  }

  private fun onClickSubmit(otc: String) {
    // The busy marker wraps the manager call and the pushed success modal, so the busy state lasts
    // until both finish.
    jobGuard.launchOnResumeGuarded {
      viewModel.getBusyViewModel().withBusyMarker {
        when (type) {
          AssociateAccountType.CIVIC -> {
            val result = profileCivicManager.associateAccountByOtc(otc)
            if (result is AppResult.Success) {
              app
                .newModalTaxifixCivicAssociateSuccessCoordinator(app, result.value.customerName, ModalScreenType.WithoutMap)
                .navigateToWithPushAndAwaitClose()
              // This line runs only after navigateToWithPushAndAwaitClose returns, which the name
              // suggests is when the success modal has closed; this modal is then left too.
              navigateBack()
            }
            // On error the modal stays open with the entered code, and errorServiceCard shows the
            // failure.
            if (result is AppResult.Error) errorServiceCard.handleError(result, null)
          }

          AssociateAccountType.BUSINESS -> {
            // Same flow as the civic branch, but it uses profileManager and shows the business
            // success modal with result.value.name.
            val result = profileManager.addBusinessAccountByOtc(otc)
            if (result is AppResult.Success) {
              app.newModalTaxifixBusinessSuccessCoordinator(app, result.value.name, ModalScreenType.WithoutMap).navigateToWithPushAndAwaitClose()
              navigateBack()
            }
            if (result is AppResult.Error) errorServiceCard.handleError(result, null)
          }
        }
      }
    }
  }

  override fun onPresentOnScreen() {
    super.onPresentOnScreen()

    // The keyboard focus is triggered only once the screen is presented.
    viewModel.focusOpenKeyboardViewModel.trigger()
  }
}
