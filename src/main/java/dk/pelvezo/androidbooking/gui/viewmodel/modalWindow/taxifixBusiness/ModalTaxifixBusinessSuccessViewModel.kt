/*
 * View model for the success modal after linking a business account. It exposes one bound text
 * with the account name filled into a string resource, and forwards the next-button click to the
 * caller's callback.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxifixBusiness

import androidx.lifecycle.ViewModel

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.resToString

class ModalTaxifixBusinessSuccessViewModel(
        app: ViewModelComponent,
        accountName: String,
        private val onClickAction: () -> Unit,
) : ViewModel() {

    /**
     * Resolved once at construction, so a later change to the account name is not reflected.
     */
    val text1 = ObservableString(resToString(R.string.TaxifixLinkBusinessSuccess_text1, accountName))

    fun onClickNext() { onClickAction() }
}
