/*
 * Keeps the observable list of row view-models for one group of centrals and binds it through an
 * ItemBinding to the main_central_selector_list_entry layout. Both the constructor and
 * updateCentrals go through updateContent. That method passes each central to a factory, which
 * builds a row sharing the same onCentralSelected callback.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.centralSelector

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.updateAll
import dk.pelvezo.androidbooking.gui.viewmodel.main.CommonMainCardViewModel
import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo

import me.tatarka.bindingcollectionadapter2.ItemBinding

class CentralSelectorListViewModel (private val app: ViewModelComponent,
                                    private val onCentralSelected: (RoutingCentralInfo) -> Unit,
                                    centrals: List<RoutingCentralInfo>)
    : CommonMainCardViewModel(app) {

    /** Central entries */
    val items: ObservableList<CentralSelectorListItemViewModel> = ObservableArrayList()

    /** Central entries item binding (6 is the generated data-binding variable id) */
    val itemBinding: ItemBinding<CentralSelectorListItemViewModel> = ItemBinding.of(6, R.layout.main_central_selector_list_entry)

    /**
     * Property initializers and init blocks run in declaration order, so init must stay below
     * items; moved above it, items would still be null when updateContent runs.
     */
    init {
        updateContent(centrals)
    }


    /** Update Centrals */
    fun updateCentrals(centrals: List<RoutingCentralInfo>, currentCentral: RoutingCentralInfo?) {
        // Uses the same path as the constructor, so every update builds new row view-models from
        // the given list.
        updateContent(centrals)
    }

    /** Update Centrals */
    private fun updateContent(centrals: List<RoutingCentralInfo>) {

        /** Update card items list */
        items.updateAll(centrals) { CentralSelectorListItemViewModel(app, it, onCentralSelected) }
    }
}
