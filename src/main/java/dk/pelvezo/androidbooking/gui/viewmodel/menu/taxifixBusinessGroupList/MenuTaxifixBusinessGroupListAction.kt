/*
 * Actions the business group list emits: add a taxi card for an organization, or show the centrals
 * of its existing card.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessGroupList

import dk.pelvezo.androidbooking.managers.profile.model.TaxiCard
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization

sealed class MenuTaxifixBusinessGroupListAction {
    /**
     * Not open, so both actions report true.
     */
    val isLoggable: Boolean get() = true

    data class AddTaxiCard(val organization: TaxifixBusinessOrganization) : MenuTaxifixBusinessGroupListAction()
    data class ShowTaxiCardCentrals(
        val organization: TaxifixBusinessOrganization,
        val taxiCard: TaxiCard
    ) : MenuTaxifixBusinessGroupListAction()
}
