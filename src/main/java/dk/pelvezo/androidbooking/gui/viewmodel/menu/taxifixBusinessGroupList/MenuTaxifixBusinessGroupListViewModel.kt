/*
 * Shows one business organization in the menu: a header with its name, one filter button per
 * group, a taxi-card row, and the agreements of the selected group. The constructor and
 * updateOrganization both go through updateContent, which stores the organization, refreshes the
 * header, filters and card row, and recomputes the visibility flags before refilling the agreement
 * list. A filter click only refills the list and its flags. The card row's click comes back here
 * to emit an add or show action.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessGroupList

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModel

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.updateAll
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter.MenuFilterButtonPanelViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter.model.FilterType
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter.model.FilterTypeSelected
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization

import me.tatarka.bindingcollectionadapter2.ItemBinding

class MenuTaxifixBusinessGroupListViewModel(
    val app: ViewModelComponent,
    organization: TaxifixBusinessOrganization,
    onClickCommonButtonAction: (MenuCommonButton) -> Unit,
    private val action: (MenuTaxifixBusinessGroupListAction) -> Unit
) : ViewModel() {

    /**
     * Replaced only by updateContent, so emitted actions carry the organization last passed in.
     */
    var organization: TaxifixBusinessOrganization = organization
        private set

    val header = MenuHeaderViewModel(
        title = "",
        onClickCommonButtonAction = onClickCommonButtonAction
    )

    val groupButtons = MenuFilterButtonPanelViewModel(app, false) { onClick(it as FilterTypeSelected.Business) }

    fun onClick(category: FilterTypeSelected.Business) {
        updateContentGroupSelected(category)
    }

    /**
     * The bound reference routes the card row's click to onClickShowOrAddTaxiCard, which chooses
     * the action from the current card.
     */
    val taxiCardViewModel = MenuTaxifixBusinessViewModelTaxiCardItemViewModel(app, ::onClickShowOrAddTaxiCard)

    fun onClickShowOrAddTaxiCard() {
        // action returns Unit, so let never yields null; the elvis branch runs only when there is
        // no card.
        taxiCard?.let { action(MenuTaxifixBusinessGroupListAction.ShowTaxiCardCentrals(organization, it)) }
            ?: action(MenuTaxifixBusinessGroupListAction.AddTaxiCard(organization))
    }

    /**
     * A getter rather than a stored value, so it follows each new organization.
     */
    private val taxiCard get() = organization.taxiCard

    //---------------------------------------------------------------------------------------------
    // Content items
    //---------------------------------------------------------------------------------------------

    val showTaxiCardItem = ObservableBoolean()
    val showTaxiCardDividerSpacing = ObservableBoolean()
    val showEmptyText = ObservableBoolean()

    val agreementItems: ObservableList<MenuTaxifixBusinessViewModelAgreementEntryViewModel> = ObservableArrayList()
    val agreementItemBinding = ItemBinding.of<MenuTaxifixBusinessViewModelAgreementEntryViewModel>(6, R.layout.menu_profile_taxifix_business_group_content_list_item)
    private var hasAgreements = false

    /**
     * Kept below the property declarations because updateContent writes to them; if this block ran
     * earlier, they would still be unset.
     */
    init {
        updateContent(organization)
    }

    //---------------------------------------------------------------------------------------------
    // use cases
    //---------------------------------------------------------------------------------------------

    fun updateOrganization(organization: TaxifixBusinessOrganization) {
        updateContent(organization)
    }

    //---------------------------------------------------------------------------------------------
    // implementation
    //---------------------------------------------------------------------------------------------

    private fun updateContent(organization: TaxifixBusinessOrganization) {
        // Must come first, because the taxiCard getter used below reads this property rather than
        // the parameter.
        this.organization = organization

        header.updateTitle(title = organization.name)
        groupButtons.updateFilters(filters = organization.groups.map { FilterType.Business(it) })

        taxiCardViewModel.updateTaxiCard(taxiCard = taxiCard)
        // The row appears when a card exists or the organization supports adding one.
        showTaxiCardItem.set(taxiCard != null || organization.isTaxiCardSupported())

        // Checks every group, not only the selected one, so switching filters leaves it unchanged.
        hasAgreements = organization.groups.any { it.agreements.isNotEmpty() }
        showTaxiCardDividerSpacing.set(organization.hasEitherTaxiCardOrAgreements() || showTaxiCardItem.get())

        // The cast relies on the selection being one of the Business filters set just above.
        updateContentGroupSelected(groupButtons.currentFilterSelected as FilterTypeSelected.Business)
    }

    private fun updateContentGroupSelected(category: FilterTypeSelected.Business) {
        agreementItems.updateAll(category.group.agreements) {
            MenuTaxifixBusinessViewModelAgreementEntryViewModel(app, it)
        }

        // For example, one group gives one filter and hides the panel, and two groups with no
        // agreements anywhere also hide it.
        groupButtons.isPanelVisible.set(groupButtons.filterItems.size > 1 && hasAgreements)
        // The empty text shows only when no group has agreements and the card row is hidden.
        showEmptyText.set(!hasAgreements && !showTaxiCardItem.get())
    }
}
