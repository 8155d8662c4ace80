/*
 * Declares the navigation steps of the business taxi-card flow: one call suspends until a new
 * TaxiCard exists, one moves on once a card has been added, and one shows a modal coordinator for
 * an organization's card.
 */
package dk.pelvezo.androidbooking.coordinators.menu.taxifixBusinessAddTaxiCard

import dk.pelvezo.androidbooking.coordinators.modal.taxifixBusinessShowTaxiCardCentrals.ModalTaxiCardShowCentralsCoordinator
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.profile.model.TaxiCard
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization

interface MenuTaxifixBusinessNavigator {
    suspend fun onClickAddTaxiCard(organization: TaxifixBusinessOrganization): TaxiCard

    suspend fun onAddTaxiCardCompletedNavigateToNextScreen(
        organization: TaxifixBusinessOrganization,
        taxiCard: TaxiCard,
    )

    /**
     * The flag tells the modal whether it follows a successful card addition, and the caller
     * supplies the ProfileManager the modal should use.
     */
    suspend fun fetchAndShowCentrals(
        organization: TaxifixBusinessOrganization,
        taxiCard: TaxiCard,
        isAddTaxiCardSuccessScreen: Boolean,
        profileManager: ProfileManager,
    ): ModalTaxiCardShowCentralsCoordinator
}
