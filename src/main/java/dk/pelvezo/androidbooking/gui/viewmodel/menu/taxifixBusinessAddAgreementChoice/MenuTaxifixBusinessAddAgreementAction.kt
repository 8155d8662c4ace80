/*
 * Sealed set of the two ways to add an agreement, sent to the choice screen's callback.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddAgreementChoice

sealed class MenuTaxifixBusinessAddAgreementAction {

    data object AddByEmailDomain: MenuTaxifixBusinessAddAgreementAction()

    data object AddByOtc: MenuTaxifixBusinessAddAgreementAction()

}
