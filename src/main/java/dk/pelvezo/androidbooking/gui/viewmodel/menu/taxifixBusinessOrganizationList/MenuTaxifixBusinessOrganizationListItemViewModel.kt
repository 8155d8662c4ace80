/*
 * Wraps one business organization as a list row. The name is read once, when the row is built, and
 * exposed for binding. A click passes that same organization back to the callback the list
 * supplied.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessOrganizationList

import androidx.lifecycle.ViewModel
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization

class MenuTaxifixBusinessOrganizationListItemViewModel(
    val app: ViewModelComponent,
    private val organization: TaxifixBusinessOrganization,
    private val action: (TaxifixBusinessOrganization) -> Unit,
) : ViewModel() {

    //region Model
    val name = ObservableString(organization.name)
    //endregion

    //region Events
    fun onClick() = action(organization)
    //endregion
}
