/*
 * Shows a menu screen listing the user's business organizations and sends taps on them to
 * follow-up screens. The view model is built with this coordinator's click handlers and bound to
 * the screen layout, so taps come back into onClick. Organization lists reach the view model in
 * two ways: a collector on the profile manager's update stream started in init, and a direct read
 * of the current list each time the screen is presented. Navigation from a tap runs through a job
 * guard that is cleaned up when the coordinator is destroyed.
 */
package dk.pelvezo.androidbooking.coordinators.menu.taxifixBusiness

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.menu.DefaultMenuScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessNavigator
import dk.pelvezo.androidbooking.databinding.MenuProfileTaxifixBusinessOrganizationListBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreen
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessOrganizationList.MenuTaxifixBusinessOrganizationActions
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessOrganizationList.MenuTaxifixBusinessOrganizationActions.AddAgreement
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessOrganizationList.MenuTaxifixBusinessOrganizationActions.Show
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessOrganizationList.MenuTaxifixBusinessOrganizationListViewModel
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization
import dk.pelvezo.androidbooking.util.coroutines.guard.GuardType
import dk.pelvezo.androidbooking.util.coroutines.guard.JobGuardIf
import dk.pelvezo.androidbooking.util.coroutines.guard.jobGuardWhenResumed

class MenuTaxifixBusinessOrganizationListCoordinator(private val app: MapComponent,
                                                     private val profile: Profile,
                                                     taxifixBusinessAccounts: List<TaxifixBusinessOrganization>,
                                                     private val profileManager: ProfileManager = app.profileManager
) : DefaultMenuScreenCoordinator(app, MenuScreen.MenuBusinessOrganizationList, R.layout.menu_profile_taxifix_business_organization_list) {

    /**
     * Receives the starting organizations and both callbacks: list actions go to onClick,
     * common-button taps go to onClickCommonButton.
     */
    private val viewModel: MenuTaxifixBusinessOrganizationListViewModel = app.newMenuTaxifixBusinessOrganizationListViewModel(
        app,
        taxifixBusinessAccounts,
        ::onClickCommonButton,
        ::onClick)

    private val binding: MenuProfileTaxifixBusinessOrganizationListBinding = bindWithLifeCycle<MenuProfileTaxifixBusinessOrganizationListBinding>(app, menuView).apply {
        viewModel = this@MenuTaxifixBusinessOrganizationListCoordinator.viewModel
    }

    private val navigator: MenuTaxifixBusinessNavigator = app.newMenuTaxifixBusinessCoordinatorHelper(app, screenKey)

    private val jobGuard: JobGuardIf = autoCleanupOnDestroy(app.jobGuardWhenResumed(GuardType.SingleAction))

    init {
        // The collector runs only while the activity is resumed and is cancelled on destroy. Each
        // emission goes through the pending-update helper, which receives the result of
        // updateViewModel.
        autoCleanupOnDestroy(
            activityLifecycleScope.launchWhenResumed {
                profileManager.taxifixBusinessOrganizationUpdates.collect { organizations ->
                    executeViewModelUpdateActionWithPending(true, { updateViewModel(organizations) })
                }
            }
        )
    }
    override fun onPresentOnScreen() {
        super.onPresentOnScreen()
        // Reads the current list so that an update skipped while off screen is applied now.
        updateViewModel(profileManager.taxifixBusinessOrganizations)
    }
    /**
     * Returns false when the list was applied and true when the screen was not shown, so the
     * caller can keep the update pending.
     */
    private fun updateViewModel(newOrganizations: List<TaxifixBusinessOrganization>): Boolean {
        if (isOnScreen()) {
            viewModel.updateBusiness(newOrganizations)
            return false // updated
        }
        return true // Update pending
    }
    private fun onClick(action: MenuTaxifixBusinessOrganizationActions) {
        logClick(action)
        jobGuard.launchOnResumeGuarded {
            when(action) {
                is Show -> {
                    val organization = action.organization
                    // Opens the group list when the organization already has a taxi card or
                    // agreements, or cannot take a taxi card at all. For example, an organization
                    // with no card and no agreements that does support taxi cards goes to adding a
                    // taxi card instead.
                    if(organization.hasEitherTaxiCardOrAgreements() || organization.isTaxiCardSupported().not()) {
                        // Push next: Group list
                        app.newMenuTaxifixBusinessGroupListCoordinator(app, organization).navigateToWithPush()
                    } else {
                        navigator.onClickAddTaxiCard(organization)
                    }
                }
                // This is the only place the constructor's profile is used.
                AddAgreement -> app.newMenuTaxifixBusinessAddAgreementCoordinator(app, profile).navigateToWithPush()
            }
        }
    }
}
