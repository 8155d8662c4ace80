package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxiCardCentrals

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.updateAll
import dk.pelvezo.androidbooking.gui.viewmodel.main.CommonMainCardViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel
import dk.pelvezo.androidbooking.managers.profile.model.ProfileCentralInfo
import dk.pelvezo.androidbooking.managers.profile.model.TaxiCard

import me.tatarka.bindingcollectionadapter2.ItemBinding

class ModalTaxiCardShowCentralsViewModel(
    private val app: ViewModelComponent,
    private val taxiCard: TaxiCard,
    isAddTaxiCardSuccessScreen: Boolean,
    centrals: List<ProfileCentralInfo>,
    private val action: (ModalTaxifixBusinessShowTaxiCardCentralsAction) -> Unit
) : CommonMainCardViewModel(
    app,
    app.colors(MainScreenType.Menu)
) {

    /**
     * Functional logic (methods) related to the busy state part of MVVM.
     */
    val busyViewModel: MainBusyViewModel = app.newBusyViewModelOnButton(app)

    /**
     * Wraps the constructor flag of the same name so the layout can observe it.
     */
    val isAddTaxiCardSuccessScreen = ObservableBoolean(isAddTaxiCardSuccessScreen)

    /**
     * Whether the message for an empty centrals list is shown.
     */
    val showErrorMessage = ObservableBoolean()

    /**
     * The list of view models representing the items for a centrals list.
     *
     * @see centralItemBinding
     */
    val centralItems: ObservableList<ModalTaxiCardShowCentralsViewModelListItemViewModel> = ObservableArrayList()

    /**
     * The item binding definition of the view models representing the items for a centrals list.
     *
     * @see centralItems
     */
    val centralItemBinding = ItemBinding.of<ModalTaxiCardShowCentralsViewModelListItemViewModel>(
        6, // data binding variable id of the item view model
        R.layout.modal_taxi_card_centrals_list_item
    )

    /**
     * Is called when the close button is clicked.
     */
    fun onClickClose() {
        action(ModalTaxifixBusinessShowTaxiCardCentralsAction.Close)
    }

    /**
     * Is called when the delete taxi card button is clicked.
     */
    fun onClickDelete() {
        // Always removes the card given at construction, not one picked from the list.
        action(ModalTaxifixBusinessShowTaxiCardCentralsAction.Remove(taxiCard))
    }


    /**
     * Updates the available centrals for the related TaxiCard
     *
     * @param centrals The list of the available central for the related TaxiCard
     */
    private fun updateCentrals(centrals: List<ProfileCentralInfo>) {
        // Each central becomes a new item view model, which resolves its logo URL.
        centralItems.updateAll(centrals) { ModalTaxiCardShowCentralsViewModelListItemViewModel(app, it) }

        // Set after the items, so an empty list (zero centrals) shows the message instead of a
        // blank list.
        showErrorMessage.set(centrals.isEmpty())
    }

    /**
     * Fills the centrals list with the given centrals.
     */
    init {
        // This init must stay below centralItems and showErrorMessage: Kotlin runs initializers in
        // declaration order, and those fields would still be null if it ran first.
        updateCentrals(centrals)
    }
}
