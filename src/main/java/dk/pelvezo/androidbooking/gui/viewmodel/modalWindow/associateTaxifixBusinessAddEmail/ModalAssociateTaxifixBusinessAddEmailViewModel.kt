/*
 * Backs a modal that asks for an email address, prefilled with initialEmail. The field's
 * keyboard-enter handler and the next button share onClickNextButton. It forwards the email
 * through the action callback only if the field validates, and otherwise shakes and focuses the
 * field.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.associateTaxifixBusinessAddEmail

import androidx.lifecycle.ViewModel
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.common.AppInputFieldRegistry

class ModalAssociateTaxifixBusinessAddEmailViewModel(val app: ViewModelComponent, initialEmail: String, private val action: (ModalTaxifixBusinessAddEmailAction) -> Unit) :
        ViewModel() {
    // region Fields
    // **** Busy handling: ************************************************************************************************************
    val busyViewModel = app.newBusyViewModelOnButton(app)

    // **** Properties: ***************************************************************************************************************
    val emailField = AppInputFieldRegistry(app).createEmail(initialEmail, R.string.MenuTaxifixBusiness_addAgreement_textFieldHint) {
        // Returning true reports the enter key as handled, whether or not the email was submitted.
        withKeyboardEnter {
            onClickNextButton()
            true
        }
    }
    // endregion

    // region Button handling
    fun onClickNextButton() {
        if (emailField.isValid())
            action(ModalTaxifixBusinessAddEmailAction.SubmitEmail(emailField.get()))
        else
            emailField.shakeAndFocus()
    }
    // endregion
}
