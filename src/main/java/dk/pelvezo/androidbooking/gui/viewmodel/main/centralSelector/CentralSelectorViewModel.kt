/*
 * Splits the routing centrals into those covered by a business agreement and all others, and feeds
 * each group to its own CentralSelectorListViewModel. It also sets two flags that control the
 * section labels. Both sub-lists start empty. The init block fills them through updateCentrals,
 * which callers can run again with new data.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.centralSelector

import androidx.databinding.ObservableBoolean

import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.main.CommonMainCardViewModel
import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessCentral
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessGroup
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization

/** View-model for Central selector card */
class CentralSelectorViewModel (app: ViewModelComponent,
                                onCentralSelected: (RoutingCentralInfo) -> Unit,
                                centrals: List<RoutingCentralInfo>,
                                currentCentral: RoutingCentralInfo?,
                                taxifixBusinessOrganizations: List<TaxifixBusinessOrganization>)
    : CommonMainCardViewModel(app)  {

    /** Central entries with a business agreement */
    val centralsWithBusinessViewModel = CentralSelectorListViewModel(app, onCentralSelected, emptyList())

    /** Central entries without a business agreement */
    val centralsWithoutBusinessViewModel = CentralSelectorListViewModel(app, onCentralSelected, emptyList())

    /**
     * Set to true only when the business list has at least one entry.
     */
    val showBusinessCentralLabel = ObservableBoolean()
    /**
     * Set to true only when both the other list and the business list have entries, so a screen
     * showing only non-business centrals shows no section label.
     */
    val showOtherCentralLabel = ObservableBoolean()

    /**
     * Must stay below the two list view-models and the flags, which updateCentrals writes to.
     */
    init {
        updateCentrals(centrals, currentCentral, taxifixBusinessOrganizations)
    }

    fun updateCentrals(centrals: List<RoutingCentralInfo>, currentCentral: RoutingCentralInfo?, taxifixBusinessOrganizations: List<TaxifixBusinessOrganization>) {

        /** Get groups */
        val groups = ArrayList<TaxifixBusinessGroup>()
        // Collects the groups from every organization into one flat list; an empty organization
        // list leaves every central in the other group.
        for (organization in taxifixBusinessOrganizations) {
            groups.addAll(organization.groups)
        }

        /** Get centrals */
        val businessCentrals = ArrayList<TaxifixBusinessCentral>()
        // Each agreement adds its central, so a central shared by several agreements appears more
        // than once; the any() check below is unaffected by duplicates.
        groups.forEach { group ->
            group.agreements.forEach { agreement ->
                businessCentrals.add(agreement.central)
            }
        }

        /** Split business and none business centrals */
        val centralsWithBusiness = ArrayList<RoutingCentralInfo>()
        val centralsWithoutBusiness = ArrayList<RoutingCentralInfo>()
        // Each central goes into exactly one list, in its original order.
        centrals.forEach { centralInfo ->
            if (businessCentrals.any {
                // Both ids must match: a central with a matching centralIdentifier but a different
                // serverIdentifier counts as a central without an agreement.
                centralInfo.id == it.centralIdentifier && centralInfo.serverInfo.serverIdentifier == it.serverIdentifier }) {
                centralsWithBusiness.add(centralInfo)
            } else {
                centralsWithoutBusiness.add(centralInfo)
            }
        }

        centralsWithBusinessViewModel.updateCentrals(centralsWithBusiness, currentCentral)
        centralsWithoutBusinessViewModel.updateCentrals(centralsWithoutBusiness, currentCentral)

        // Must run after both list updates, since the flags read the lists' items.
        showBusinessCentralLabel.set(centralsWithBusinessViewModel.items.isNotEmpty())
        showOtherCentralLabel.set(centralsWithoutBusinessViewModel.items.isNotEmpty() && showBusinessCentralLabel.get())
    }
}
