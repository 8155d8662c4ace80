/*
 * Lists the button results the associate-by-otc modal reports; Submit carries the entered otc
 * string.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.associateAccountByOtc

sealed class ModalAssociateAccountByOtcButton {
    data class Submit(
        val otc: String,
    ) : ModalAssociateAccountByOtcButton() { override fun toString() = "Submit: $otc" }
}
