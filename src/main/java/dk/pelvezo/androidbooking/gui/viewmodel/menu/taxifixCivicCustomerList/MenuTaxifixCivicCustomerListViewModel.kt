/*
 * Drives the civic customer menu screen. The screen has a header titled from a string resource and
 * an observable list of rows that itemBinding connects to the row layout. Customers are sorted by
 * customerName and rebuilt into rows both at construction and whenever updateCivic is called. A
 * click on a row becomes a Show action, and all actions end up at the one action callback.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerList

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModel
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.updateAll
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel
import dk.pelvezo.androidbooking.managers.profileCivic.model.customer.CivicCustomer
import me.tatarka.bindingcollectionadapter2.ItemBinding

class MenuTaxifixCivicCustomerListViewModel(
    val app: ViewModelComponent,
    customers: List<CivicCustomer>,
    onClickCommonButtonAction: (MenuCommonButton) -> Unit,
    private val action: (MenuTaxifixCivicCustomerListActions) -> Unit,
) : ViewModel() {

    //region Model
    val header = MenuHeaderViewModel(resToString(R.string.menu_taxifix_civic), onClickCommonButtonAction)

    /**
     * This property has to be initialized before the init block calls updateContent, so it must
     * stay declared above that block.
     */
    val items: ObservableList<MenuTaxifixCivicCustomerListItemViewModel> = ObservableArrayList()

    // 6 is the data binding variable id for the list item view model
    val itemBinding: ItemBinding<MenuTaxifixCivicCustomerListItemViewModel> = ItemBinding.of(6, R.layout.menu_profile_taxifix_civic_customer_content_list_item)
    //endregion

    //region Init
    init {
        updateContent(customers)
    }
    //endregion

    //region Behaviour
    private fun onClickCustomer(customer: CivicCustomer) = action(MenuTaxifixCivicCustomerListActions.Show(customer))
    //endregion

    //region Events
    fun onClick(button: MenuTaxifixCivicCustomerListActions) = action(button)
    fun updateCivic(customers: List<CivicCustomer>) = updateContent(customers)
    //endregion

    //region Update content
    private fun updateContent(customers: List<CivicCustomer>) = items.updateAll(customers.sortedBy { it.customerName }) { MenuTaxifixCivicCustomerListItemViewModel(app, it, ::onClickCustomer) }
    //endregion
}
