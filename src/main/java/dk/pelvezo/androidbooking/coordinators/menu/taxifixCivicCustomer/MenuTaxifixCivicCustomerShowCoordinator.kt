/*
 * Shows one civic customer's details as a menu screen. It builds a view model for the given
 * customer, passes it the base class's common-button handler, and binds it to the screen's layout.
 */
package dk.pelvezo.androidbooking.coordinators.menu.taxifixCivicCustomer

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.coordinators.menu.DefaultMenuScreenCoordinator
import dk.pelvezo.androidbooking.databinding.MenuProfileTaxifixCivicCustomerShowBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreen
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerShow.MenuTaxifixCivicCustomerShowViewModel
import dk.pelvezo.androidbooking.managers.profileCivic.model.customer.CivicCustomer

class MenuTaxifixCivicCustomerShowCoordinator(
    app: MapComponent,
    customer: CivicCustomer,
) : DefaultMenuScreenCoordinator(
    app = app,
    screenKey = MenuScreen.MenuCivicShowCustomer,
    layoutId = R.layout.menu_profile_taxifix_civic_customer_show,
) {
    /**
     * This view model must be declared before the binding below, because Kotlin runs property
     * initializers in order and the binding's also-block reads it.
     */
    private val viewModel: MenuTaxifixCivicCustomerShowViewModel = app.newMenuTaxifixCivicCustomerShowViewModel(
        app = app,
        customer = customer,
        onClickCommonButtonAction = ::onClickCommonButton
    )

    /**
     * The binding is created for menuView from the base coordinator, through bindWithLifeCycle
     * with the app component, and is given the view model right away.
     */
    private val binding: MenuProfileTaxifixCivicCustomerShowBinding =
        bindWithLifeCycle<MenuProfileTaxifixCivicCustomerShowBinding>(app, menuView).also { binding ->
        binding.viewModel = viewModel
    }


}
