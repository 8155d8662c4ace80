/*
 * One row in the account-number list: it shows its number as an observable label and, when tapped,
 * passes that same number back through the callback.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard

import androidx.lifecycle.ViewModel

import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent

class MenuTaxifixBusinessAddTaxiCard1AccountNumberListItemViewModel(
    val app: ViewModelComponent,
    val accountNumber: String,
    private val onClickAccount: (String) -> Unit,
) : ViewModel() {

    /**
     * The label is set once from the number at construction.
     */
    val label = ObservableString(accountNumber)

    fun onClick() =
        onClickAccount(accountNumber)

}
