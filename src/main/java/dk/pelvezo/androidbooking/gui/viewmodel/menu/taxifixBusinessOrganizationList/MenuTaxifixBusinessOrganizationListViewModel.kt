/*
 * Builds the business organization menu screen: a header titled from a string resource, and an
 * observable list of row view models that itemBinding attaches to the row layout. Organizations
 * are sorted by name and turned into rows at construction and again on each updateBusiness call. A
 * row click is wrapped as a Show action. Every action, whether it comes from a row or from
 * onClick, goes to the single action callback.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessOrganizationList

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModel
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.updateAll
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization
import me.tatarka.bindingcollectionadapter2.ItemBinding

class MenuTaxifixBusinessOrganizationListViewModel(
    val app: ViewModelComponent,
    organizations: List<TaxifixBusinessOrganization>,
    onClickCommonButtonAction: (MenuCommonButton) -> Unit,
    private val action: (MenuTaxifixBusinessOrganizationActions) -> Unit,
) : ViewModel() {

    //region Model
    val header = MenuHeaderViewModel(resToString(R.string.menu_taxifix_business), onClickCommonButtonAction)

    /**
     * This property must stay declared above the init block. Initializers run in declaration
     * order, so if it were moved below, it would still be unset when updateContent runs.
     */
    val items: ObservableList<MenuTaxifixBusinessOrganizationListItemViewModel> = ObservableArrayList()

    // 6 is the data binding variable id for the list item view model
    val itemBinding: ItemBinding<MenuTaxifixBusinessOrganizationListItemViewModel> = ItemBinding.of(6, R.layout.menu_profile_taxifix_business_organization_content_list_item)
    //endregion

    //region Init
    init {
        updateContent(organizations)
    }
    //endregion

    //region Behaviour
    private fun onClickOrganization(organization: TaxifixBusinessOrganization) = action(MenuTaxifixBusinessOrganizationActions.Show(organization))
    //endregion

    //region Events
    fun onClick(button: MenuTaxifixBusinessOrganizationActions) = action(button)
    fun updateBusiness(organizations: List<TaxifixBusinessOrganization>) = updateContent(organizations)
    //endregion

    //region Update content
    private fun updateContent(organizations: List<TaxifixBusinessOrganization>) = items.updateAll(organizations.sortedBy { it.name }) { MenuTaxifixBusinessOrganizationListItemViewModel(app, it, ::onClickOrganization) }
    //endregion
}
