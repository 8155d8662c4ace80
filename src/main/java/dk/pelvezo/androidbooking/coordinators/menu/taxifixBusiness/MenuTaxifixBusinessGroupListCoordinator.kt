/*
 * Drives a menu screen for one business organization and its taxi cards, keeping the view model in
 * step with the profile manager's organization list. While resumed, it collects organization
 * updates, finds the one equal to the shown organization, and either refreshes the view model,
 * defers the update until the screen is on screen, or navigates back if the organization is gone.
 * Clicks are logged and launched through a single-action job guard, with a navigator helper doing
 * the add-card and centrals work.
 */
package dk.pelvezo.androidbooking.coordinators.menu.taxifixBusiness

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.menu.DefaultMenuScreenCoordinator
import dk.pelvezo.androidbooking.databinding.MenuProfileTaxifixBusinessGroupListBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreen
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessGroupList.MenuTaxifixBusinessGroupListAction
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessGroupList.MenuTaxifixBusinessGroupListAction.AddTaxiCard
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessGroupList.MenuTaxifixBusinessGroupListAction.ShowTaxiCardCentrals
import dk.pelvezo.androidbooking.gui.viewmodel.withBusyMarker
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization
import dk.pelvezo.androidbooking.util.coroutines.guard.GuardType
import dk.pelvezo.androidbooking.util.coroutines.guard.jobGuardWhenResumed

/**
 * MenuScreen for a list of [TaxifixBusinessOrganization] and their [TaxiCard]s.
 */
class MenuTaxifixBusinessGroupListCoordinator(
    private val app: MapComponent,
    organization: TaxifixBusinessOrganization,
    private val profileManager: ProfileManager = app.profileManager,
) :
    DefaultMenuScreenCoordinator(
        app = app,
        screenKey = MenuScreen.MenuBusinessGroupList,
        layoutId = R.layout.menu_profile_taxifix_business_group_list,
    ) {

    /**
     * The view model calls back into this coordinator for common-button clicks and for list
     * actions.
     */
    private val viewModel = app.newMenuTaxifixBusinessGroupListViewModel(
        app,
        organization,
        this::onClickCommonButton,
        this::onClick,
    )

    /**
     * Binding at construction attaches the view model to the layout; the field itself is not read
     * here.
     */
    @Suppress("unused")
    private val binding = app
        .bindWithLifeCycle<MenuProfileTaxifixBusinessGroupListBinding>(menuView)
        .also { it.viewModel = viewModel }

    /**
     * Registered for cleanup on destroy, so guarded click jobs do not outlive the screen.
     */
    private val jobGuard = autoCleanupOnDestroy(app.jobGuardWhenResumed(GuardType.SingleAction))

    private val navigator = app.newMenuTaxifixBusinessCoordinatorHelper(app, screenKey)

    /**
     * Updates the [viewModel] with the matching organization, or navigates back if it is no longer in the profile.
     *
     * @return true if the update has to wait until the screen is on screen.
     */
    private fun updateViewModel(newOrganizations: List<TaxifixBusinessOrganization>): Boolean {
        // Matching uses equals, so the found element is the profile's current copy of the shown
        // organization.
        val organization = newOrganizations.find { it == viewModel.organization }
        if (organization != null) {
            if (isOnScreen()) {
                viewModel.updateOrganization(organization)
                return false
            } else {
                // Off screen, nothing is applied; the true result marks the update as pending.
                return true
            }
        } else {
            // The organization was removed from the profile, so this screen has nothing left to
            // show.
            navigateBack()
            return false
        }
    }

    init {
        // Collection runs only while resumed, and the job is cleaned up on destroy.
        autoCleanupOnDestroy(activityLifecycleScope.launchWhenResumed {
            profileManager.taxifixBusinessOrganizationUpdates.collect { organizations ->
                executeViewModelUpdateActionWithPending(true) {
                    updateViewModel(organizations)
                }
            }
        })
    }

    override fun onPresentOnScreen() {
        super.onPresentOnScreen()
        // Re-reads the current organizations on presentation, which picks up any update deferred
        // while off screen.
        updateViewModel(profileManager.taxifixBusinessOrganizations)
    }

    private fun onClick(action: MenuTaxifixBusinessGroupListAction) {
        logClick(action)
        // Clicks run through the single-action guard and only once resumed.
        jobGuard.launchOnResumeGuarded {
            when (action) {
                is AddTaxiCard ->
                    navigator.onClickAddTaxiCard(action.organization)
                is ShowTaxiCardCentrals ->
                    viewModel.taxiCardViewModel.busyViewModel.withBusyMarker {
                        // The busy marker stays on the taxi card view model while centrals are
                        // fetched for the normal list screen, not the add-success screen.
                        navigator.fetchAndShowCentrals(action.organization, action.taxiCard,
                            isAddTaxiCardSuccessScreen = false,
                            profileManager = profileManager,
                        )
                    }
            }
        }
    }
}
