/*
 * Shows the menu screen where the user picks how to add a business agreement, by email domain or
 * by OTC, and opens the matching modal coordinator. The view model gets onClickSubmit as its
 * action callback, and the binding connects that view model to the menu view. The organization
 * list is captured when the coordinator is built. Each time the screen comes back on screen, the
 * current list is compared with that copy, and if it differs the screen navigates back on its own.
 */
package dk.pelvezo.androidbooking.coordinators.menu.taxifixBusinessAddAgreement

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.menu.DefaultMenuScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.associateAccountByOtcManually.AssociateAccountType
import dk.pelvezo.androidbooking.databinding.MenuProfileTaxifixBusinessAddAgreementChoiceBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreen
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddAgreementChoice.MenuTaxifixBusinessAddAgreementAction
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization

class MenuTaxifixBusinessAddAgreementCoordinator(
    private val app: MapComponent,
    private val profile: Profile,
    private val profileManager: ProfileManager = app.profileManager,
) : DefaultMenuScreenCoordinator(
    app = app,
    screenKey = MenuScreen.MenuBusinessAddAgreementChoice,
    layoutId = R.layout.menu_profile_taxifix_business_add_agreement_choice
) {
    private val viewModel = app.newMenuTaxifixBusinessAddAgreementChoiceViewModel(
        app = app,
        onClickCommonButtonAction = ::onClickCommonButton,
        action = ::onClickSubmit
    )
    private val binding: MenuProfileTaxifixBusinessAddAgreementChoiceBinding =
        app.bindWithLifeCycle<MenuProfileTaxifixBusinessAddAgreementChoiceBinding>(menuView)
            .also { it.viewModel = viewModel }
    /**
     * Taken once at construction. onPresentOnScreen compares it with list equality, so any added,
     * removed or changed organization counts as a change.
     */
    private val taxifixBusinessOrganizationsAtViewOpen: List<TaxifixBusinessOrganization> =
        profileManager.taxifixBusinessOrganizations

    private fun onClickSubmit(button: MenuTaxifixBusinessAddAgreementAction) {
        // The click is logged before dispatch, so both choices are logged the same way.
        logClick(button)
        when (button) {
            is MenuTaxifixBusinessAddAgreementAction.AddByEmailDomain -> {
                // Push keeps this screen on the back stack, so closing the modal brings it back
                // and runs onPresentOnScreen.
                app.newModalAssociateTaxifixBusinessAddBusinessEmailCoordinator(
                    app = app,
                    profile = profile
                ).navigateToWithPush()
            }

            is MenuTaxifixBusinessAddAgreementAction.AddByOtc -> {
                app.newModalAssociateAccountByOtcManuallyCoordinator(
                    app = app,
                    type = AssociateAccountType.BUSINESS
                ).navigateToWithPush()
            }
        }
    }

    override fun onPresentOnScreen() {
        super.onPresentOnScreen()

        // If the list changed while a pushed modal was open, the screen closes itself instead of
        // offering the choice again.
        if (profileManager.taxifixBusinessOrganizations != taxifixBusinessOrganizationsAtViewOpen) {
            navigateBack()
        }
    }
}
