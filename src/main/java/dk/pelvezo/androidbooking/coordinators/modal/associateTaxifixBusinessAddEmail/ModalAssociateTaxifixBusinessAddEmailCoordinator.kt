/*
 * Runs a modal screen where the user submits a business email for their profile. The view model
 * starts with the profile's current email and sends its button actions back into onClickSubmit. A
 * submit runs as a guarded job under a busy marker and calls the profile manager. On success the
 * screen shows an info dialog, opens the email app and navigates back. On error it passes the
 * result to the error card and the modal stays open.
 */
package dk.pelvezo.androidbooking.coordinators.modal.associateTaxifixBusinessAddEmail

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.modal.DefaultModalCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenType
import dk.pelvezo.androidbooking.databinding.ModalAssociateTaxifixBusinessAddBusinessEmailBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.associateTaxifixBusinessAddEmail.ModalTaxifixBusinessAddEmailAction
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoDialogDefinition
import dk.pelvezo.androidbooking.gui.viewmodel.withBusyMarker
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.util.coroutines.guard.JobGuardIf
import dk.pelvezo.androidbooking.util.coroutines.guard.jobGuardWhenResumed

/**
 * Modal window to add a business email to the profile.
 */
class ModalAssociateTaxifixBusinessAddEmailCoordinator(
    internal val app: ActComponent,
    profile: Profile,
    internal val profileManager: ProfileManager = app.profileManager
) : DefaultModalCoordinator(app,
                            ModalScreenKey.AssociateTaxifixBusinessAddEmail,
                            R.layout.modal_associate_taxifix_business_add_business_email,
                            ModalScreenType.WithoutMap) {

  private val viewModel = app.newModalAssociateTaxifixBusinessAddEmailViewModel(app, profile.email, this::onClickSubmit)
  /**
   * The qualified this is needed because inside apply a bare viewModel would refer to the
   * binding's own property and assign it to itself.
   */
  private val binding = (app.bindWithLifeCycle(cardLayoutView) as ModalAssociateTaxifixBusinessAddBusinessEmailBinding)
      .apply { viewModel = this@ModalAssociateTaxifixBusinessAddEmailCoordinator.viewModel }

  private var jobGuard: JobGuardIf = autoCleanupOnDestroy(app.jobGuardWhenResumed())


  // Handlers:
  internal fun onClickSubmit(button: ModalTaxifixBusinessAddEmailAction) {
    logClick(button)
    // Only SubmitEmail is handled, so any other action is just logged.
    when (button) {
      is ModalTaxifixBusinessAddEmailAction.SubmitEmail -> {
        jobGuard.launchOnResumeGuarded {
          viewModel.busyViewModel.withBusyMarker {
            val result = profileManager.addBusinessEmail(button.email)
            // Success and Error are checked separately, so a result that is neither leaves the
            // modal open with no message.
            if (result is AppResult.Success) {
              // Show success message:
              app.showModalInfoDialogSpecAndWaitForAccept(app, ModalInfoDialogDefinition.InfoBusinessAddEmailSuccess)
              // Open email app:
              activityServices.openEmailApp()
              // This runs only after the dialog has been accepted and the email app has been
              // requested, so the user sees the confirmation before the modal closes.
              navigateBack()
            }
            if (result is AppResult.Error) {
              errorServiceCard.handleError(result, null)
            }
          }
        }
      }
    }
  }
}
