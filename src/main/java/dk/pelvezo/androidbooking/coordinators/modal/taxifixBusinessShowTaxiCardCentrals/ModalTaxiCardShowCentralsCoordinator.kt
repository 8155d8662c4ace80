/*
 * Shows the taxi-card centrals of a business organization in a modal and handles its two actions.
 * The view model gets onClick as a callback. Close goes back, and Remove asks the user to confirm
 * through an info dialog before asking ProfileManager to remove the card. Removal runs through a
 * job guard made with GuardType.SingleAction that is cleaned up when the coordinator is destroyed.
 * A successful removal closes the modal, and an error result goes to the menu error service.
 */
package dk.pelvezo.androidbooking.coordinators.modal.taxifixBusinessShowTaxiCardCentrals

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.modal.DefaultModalCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenType
import dk.pelvezo.androidbooking.databinding.ModalTaxiCardCentralsBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoDialogDefinition
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxiCardCentrals.ModalTaxiCardShowCentralsViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxiCardCentrals.ModalTaxifixBusinessShowTaxiCardCentralsAction
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.profile.model.ProfileCentralInfo
import dk.pelvezo.androidbooking.managers.profile.model.TaxiCard
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization
import dk.pelvezo.androidbooking.server.error.ErrorService
import dk.pelvezo.androidbooking.util.coroutines.guard.GuardType
import dk.pelvezo.androidbooking.util.coroutines.guard.JobGuardIf
import dk.pelvezo.androidbooking.util.coroutines.guard.jobGuardWhenResumed

class ModalTaxiCardShowCentralsCoordinator(
    private val app                 : ActComponent,
    private val organization        : TaxifixBusinessOrganization,
    taxiCard                        : TaxiCard,
    isAddTaxiCardSuccessScreen      : Boolean,
    centrals                        : List<ProfileCentralInfo>,
    private val profileManager      : ProfileManager    = app.profileManager,
    private val errorService        : ErrorService      = app.errorServiceMenu
) : DefaultModalCoordinator(
    app                 = app,
    screenKey      = ModalScreenKey.TaxifixBusinessShowTaxiCardCentrals,
    layoutId     = R.layout.modal_taxi_card_centrals,
    modalScreenType     = ModalScreenType.WithoutMap
) {
    /**
     * Kotlin runs property initializers and init blocks in declaration order. So viewModel and
     * binding exist before init, while jobGuardRemoveTaxiCard is only set after init, and nothing
     * during construction may call removeTaxiCard. The cast throws if app is not also a
     * ViewModelComponent.
     */
    private val viewModel   : ModalTaxiCardShowCentralsViewModel        = app.newModalTaxiCardShowCentralsViewModel(app as ViewModelComponent, taxiCard, isAddTaxiCardSuccessScreen, centrals, ::onClick)
    private val binding     : ModalTaxiCardCentralsBinding = bindWithLifeCycle(app, cardLayoutView)

    init {
        binding.viewModel = viewModel
        withWindowResizeAboveKeyboard()
    }

    /**
     * Every removal launch shares this one guard, which autoCleanupOnDestroy ties to the
     * coordinator's destruction.
     */
    private val jobGuardRemoveTaxiCard : JobGuardIf = autoCleanupOnDestroy(app.jobGuardWhenResumed(GuardType.SingleAction))

    /** Click button close or remove */
    fun onClick(button: ModalTaxifixBusinessShowTaxiCardCentralsAction) {
        // Both actions log the same "close" entry before branching.
        appLog.debug(LogTag.Navigation, this.TAG + ": Click button: close", backStack.logClick("close"))
        when (button) {
            // Close uses navigateBack, while a successful removal uses navigateClose.
            ModalTaxifixBusinessShowTaxiCardCentralsAction.Close        -> navigateBack()
            is ModalTaxifixBusinessShowTaxiCardCentralsAction.Remove    -> removeTaxiCard(button.taxiCard)
        }
    }

    private fun removeTaxiCard(taxiCard: TaxiCard) {
        jobGuardRemoveTaxiCard.launchOnResumeGuarded {
            // The removal below runs only after this suspending call returns once the user has
            // accepted the delete-card question.
            app.showModalInfoDialogSpecAndWaitForAccept(
                app                         = app,
                spec                        = ModalInfoDialogDefinition.QuestionDeleteTaxiCard
            )

            val result = profileManager.removeBusinessTaxiCard(organization, taxiCard)
            // Results other than Success or Error leave the modal open and report nothing.
            if (result is AppResult.Success) {
                navigateClose()
            }
            if (result is AppResult.Error) {
                // A failed removal keeps the modal open and passes the error on with a null second
                // argument.
                errorService.handleError(result, null)
            }
        }
    }
}
