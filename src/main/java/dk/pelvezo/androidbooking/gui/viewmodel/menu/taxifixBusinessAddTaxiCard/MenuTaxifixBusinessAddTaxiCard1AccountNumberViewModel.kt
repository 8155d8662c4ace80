/*
 * First step of adding a taxi card: it lists the organization's taxi-card account numbers as
 * tappable rows under a header titled with the organization name. The rows are built once in init
 * from the sorted numbers. Each row's tap goes through onClickedAddCard, which wraps the number in
 * a Submit and passes it to actionSubmit.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModel

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.updateAll
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization

import me.tatarka.bindingcollectionadapter2.ItemBinding

class MenuTaxifixBusinessAddTaxiCard1AccountNumberViewModel(
    val app: ViewModelComponent,
    organization: TaxifixBusinessOrganization,
    onClickCommonButtonAction: (MenuCommonButton) -> Unit,
    private val actionSubmit: (MenuTaxifixBusinessAddTaxiCardButton.Submit) -> Unit,
) : ViewModel() {

    val header = MenuHeaderViewModel(
        title = organization.name,
        onClickCommonButtonAction = onClickCommonButtonAction,
    )

    val items: ObservableList<MenuTaxifixBusinessAddTaxiCard1AccountNumberListItemViewModel> = ObservableArrayList()

    // 6 is the generated data binding variable id for the list item
    val itemBinding: ItemBinding<MenuTaxifixBusinessAddTaxiCard1AccountNumberListItemViewModel> =
        ItemBinding.of(6, R.layout.menu_profile_taxifix_business_add_taxi_card1_account_number_list_item)

    /**
     * This must stay below items and itemBinding, because Kotlin runs initialisers in declaration
     * order and items would still be null if this ran first.
     */
    init {
        updateContent(organization)
    }

    private fun onClickedAddCard(accountNumber: String) =
        actionSubmit(MenuTaxifixBusinessAddTaxiCardButton.Submit(accountNumber))

    /**
     * The numbers sort as strings, so "10" comes before "9". Every row shares the same click
     * handler, so rows differ only in the number they carry.
     */
    private fun updateContent(organization: TaxifixBusinessOrganization) =
        items.updateAll(organization.taxiCardAccountNumbers.sorted()) { accountNumber ->
            MenuTaxifixBusinessAddTaxiCard1AccountNumberListItemViewModel(
                app = app,
                accountNumber = accountNumber,
                onClickAccount = ::onClickedAddCard,
            )
        }

}
