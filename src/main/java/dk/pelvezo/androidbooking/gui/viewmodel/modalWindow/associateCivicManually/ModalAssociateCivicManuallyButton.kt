/*
 * Event type the manual-association modal passes to its action callback, carrying the typed code.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.associateCivicManually

sealed class ModalAssociateCivicManuallyButton {
    class Submit(val associationCode: String) : ModalAssociateCivicManuallyButton()
}
