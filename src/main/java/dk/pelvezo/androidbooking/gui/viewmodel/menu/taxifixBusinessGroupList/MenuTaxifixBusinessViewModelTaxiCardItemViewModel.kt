/*
 * Holds the taxi-card row's state: whether a card exists, plus its account and user numbers, all
 * replaced on each updateTaxiCard call. The add button only invokes the callback supplied by the
 * owner, which decides what happens next.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessGroupList

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel
import dk.pelvezo.androidbooking.managers.profile.model.TaxiCard

class MenuTaxifixBusinessViewModelTaxiCardItemViewModel(
    app: ViewModelComponent,
    private val actionAddTaxiCard: () -> Unit
) : ViewModel() {
    fun onClickAddTaxiCard() {
        actionAddTaxiCard()
    }

    val hasTaxiCard = ObservableBoolean()
    val accountNumber = ObservableString()
    val userNumber = ObservableString()

    val busyViewModel: MainBusyViewModel = with(app) { newBusyViewModelOnWhiteBackground(app) }

    fun updateTaxiCard(taxiCard: TaxiCard?) {
        updateContent(taxiCard)
    }

    private fun updateContent(taxiCard: TaxiCard?) {
        // A null card sets the flag to false and clears both numbers to empty strings, so values
        // from an earlier card never linger.
        hasTaxiCard.set(taxiCard != null)
        accountNumber.set(taxiCard?.accountNumber ?: "")
        userNumber.set(taxiCard?.userNumber ?: "")
    }
}
