/*
 * Defines the two actions the business organization list reports to its owner: adding an
 * agreement, or showing one organization, whose string form gives only that organization's name.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessOrganizationList

import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization

sealed class MenuTaxifixBusinessOrganizationActions {

    data object AddAgreement : MenuTaxifixBusinessOrganizationActions()

    data class Show(val organization: TaxifixBusinessOrganization) : MenuTaxifixBusinessOrganizationActions() {
        override fun toString() = "Show: ${organization.name}"
    }

}
