/*
 * The two click events the centrals modal sends to its action callback.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusCentrals

sealed class ModalEuroBonusShowInfoButton {
    data object Submit : ModalEuroBonusShowInfoButton()
    data object Close : ModalEuroBonusShowInfoButton()
}
