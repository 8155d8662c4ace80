/*
 * Closed set of buttons that the info modal reports back to its owner.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.obosShowInfo

sealed class ModalObosShowInfoButton {
    data object Close : ModalObosShowInfoButton()
    data object Submit : ModalObosShowInfoButton()
}
