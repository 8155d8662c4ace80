/*
 * View model for the success modal after a civic association link. It shows one text with the
 * account name filled in and passes the next-button click to the supplied callback.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxifixCivic

import androidx.lifecycle.ViewModel

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.extensions.resToString

class ModalTaxifixCivicSuccessViewModel(
        accountName: String,
        private val onClickAction: () -> Unit,
) : ViewModel() {

    val text1 = ObservableString(resToString(R.string.TaxifixLinkCivicAssociateSuccess_text1, accountName))

    fun onClickNext() { onClickAction() }
}
