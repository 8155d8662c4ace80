/*
 * Actions the centrals modal hands to its owner: close, or remove the given taxi card.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxiCardCentrals

import dk.pelvezo.androidbooking.managers.profile.model.TaxiCard

sealed class ModalTaxifixBusinessShowTaxiCardCentralsAction{

    data object Close: ModalTaxifixBusinessShowTaxiCardCentralsAction()

    data class Remove(val taxiCard:TaxiCard) : ModalTaxifixBusinessShowTaxiCardCentralsAction() {
        /**
         * Replaces the data class default text with the account and user numbers only.
         */
        override fun toString() = "Remove TaxiCard: ${taxiCard.accountNumber}:${taxiCard.userNumber}"
    }
}
