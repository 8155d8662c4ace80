/*
 * Presents one civic customer as a list row. It copies customerName into an observable string when
 * the row is created, and a click hands that customer back to the callback the list passed in.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerList

import androidx.lifecycle.ViewModel
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.managers.profileCivic.model.customer.CivicCustomer

class MenuTaxifixCivicCustomerListItemViewModel(
    val app: ViewModelComponent,
    private val customer: CivicCustomer,
    private val action: (CivicCustomer) -> Unit,
) : ViewModel() {

    //region Model
    val name = ObservableString(customer.customerName)
    //endregion

    //region Events
    fun onClick() = action(customer)
    //endregion
}
