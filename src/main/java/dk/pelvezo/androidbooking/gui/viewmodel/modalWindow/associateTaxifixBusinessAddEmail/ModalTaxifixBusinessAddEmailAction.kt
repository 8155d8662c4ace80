/*
 * Event the email modal passes to its callback, holding the submitted address.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.associateTaxifixBusinessAddEmail

sealed class ModalTaxifixBusinessAddEmailAction {
    data class SubmitEmail(val email: String) : ModalTaxifixBusinessAddEmailAction()
}
