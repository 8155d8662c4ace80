/*
 * Shows the list of civic customers as a menu screen and handles taps on it. The view model starts
 * with the customers passed in. After that, lists from the profile civic manager's update stream
 * reach the view model only while this screen is on screen; otherwise they are reported as still
 * pending. When the screen is presented again, onPresentOnScreen applies the manager's current
 * list. Taps pass through a single-action job guard that runs work when resumed, and push either
 * the customer detail screen or the OTC association modal.
 */
package dk.pelvezo.androidbooking.coordinators.menu.taxifixCivicCustomer

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.menu.DefaultMenuScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.associateAccountByOtcManually.AssociateAccountType
import dk.pelvezo.androidbooking.databinding.MenuProfileTaxifixCivicCustomerListBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreen
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerList.MenuTaxifixCivicCustomerListActions
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerList.MenuTaxifixCivicCustomerListViewModel
import dk.pelvezo.androidbooking.managers.profileCivic.ProfileCivicManager
import dk.pelvezo.androidbooking.managers.profileCivic.model.customer.CivicCustomer
import dk.pelvezo.androidbooking.util.coroutines.guard.GuardType
import dk.pelvezo.androidbooking.util.coroutines.guard.JobGuardIf
import dk.pelvezo.androidbooking.util.coroutines.guard.jobGuardWhenResumed

/**
 * profileCivicManager defaults to the app component's manager, and a different one can be passed
 * in.
 */
class MenuTaxifixCivicCustomersListCoordinator(
    internal val app: MapComponent,
    customers: List<CivicCustomer>,
    private val profileCivicManager: ProfileCivicManager = app.profileCivicManager
) : DefaultMenuScreenCoordinator(
    app = app,
    screenKey = MenuScreen.MenuCivicCustomersList,
    layoutId = R.layout.menu_profile_taxifix_civic_customer_list,
) {
    /**
     * Both callbacks are method references back into this coordinator: common buttons go to the
     * base handler, and list actions go to onClick.
     */
    private val viewModel: MenuTaxifixCivicCustomerListViewModel = app.newMenuTaxifixCivicCustomerListViewModel(
        app = app,
        customers = customers,
        onClickCommonButtonAction = ::onClickCommonButton,
        action = ::onClick
    )

    private val binding: MenuProfileTaxifixCivicCustomerListBinding =
        bindWithLifeCycle<MenuProfileTaxifixCivicCustomerListBinding>(app, menuView).also { binding ->
            binding.viewModel = viewModel
        }

    /**
     * The guard is of type GuardType.SingleAction and is built for the resumed state; it is
     * registered with autoCleanupOnDestroy, like the collector in init.
     */
    internal val jobGuard: JobGuardIf = jobGuardWhenResumed(app, GuardType.SingleAction).autoCleanupOnDestroy()

    init {
        // Collection is launched with launchWhenResumed on the activity lifecycle scope.
        activityLifecycleScope.launchWhenResumed {
            profileCivicManager.civicCustomerUpdates.collect { list ->
                executeViewModelUpdateActionWithPending(clearLast = true) {
                    updateViewModel(newCustomers = list)
                }
            }
        }.autoCleanupOnDestroy()
    }

    /**
     *
     * @return true == stillPending.  false == handled
     */
    internal fun updateViewModel(newCustomers: List<CivicCustomer>): Boolean {
        // For example, if a new list arrives while the detail screen is pushed on top, isOnScreen
        // is false, the view model is left unchanged and true is returned.
        if(isOnScreen()) {
            viewModel.updateCivic(newCustomers)
            return false
        }
        return true
    }


    internal fun onClick(action: MenuTaxifixCivicCustomerListActions) {
        // Every tap is logged under the Navigation tag together with the back stack name before
        // any work is launched.
        appLog.debug(LogTag.Navigation, TAG+": Click button: "+action, logClick(backStack.name, action))
        jobGuard.launchOnResumeGuarded {
            when(action) {
                is MenuTaxifixCivicCustomerListActions.Show -> {
                    // User clicked on a Customer Profile, navigate to Detail
                    app.newMenuTaxifixCivicCustomerShowCoordinator(app, action.customer).navigateToWithPush()
                }
                // The OTC modal is pushed with AssociateAccountType.CIVIC, so the association it
                // performs is for a civic account.
                MenuTaxifixCivicCustomerListActions.AssociateAccountByOtc -> jobGuard.launchOnResumeGuarded {
                    // Navigate to "associate by OTC modal"
                    app.newModalAssociateAccountByOtcManuallyCoordinator(app, AssociateAccountType.CIVIC).navigateToWithPush()
                }
            }
        }
    }

    override fun onPresentOnScreen() {
        super.onPresentOnScreen()
        // The manager's current customers are reapplied on each presentation, so a list that
        // arrived while off screen is shown. The pending flag returned here is not used.
        updateViewModel(profileCivicManager.customers)
    }
}
