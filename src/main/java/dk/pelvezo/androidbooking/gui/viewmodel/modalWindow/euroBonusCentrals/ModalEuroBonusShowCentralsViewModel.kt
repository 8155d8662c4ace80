/*
 * Backs a modal that lists Centrals, wrapping each in a list item view model bound to its row
 * layout through centralItemBinding. The constructor's list fills centralItems in init, and
 * updateCentrals can refill it later. Submit and close clicks go straight to the action callback
 * as the two button events. showButton fixes at construction whether the continue button is shown.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusCentrals

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.updateAll
import dk.pelvezo.androidbooking.gui.viewmodel.main.CommonMainCardViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.managers.profile.model.Central
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * app is kept as a property because updateCentrals needs it to build item view models after
 * construction.
 */
class ModalEuroBonusShowCentralsViewModel(private val app: ViewModelComponent, showContinueToActivateButton: Boolean,
                                          centrals: List<Central>, private val action: (ModalEuroBonusShowInfoButton) -> Unit) :
        CommonMainCardViewModel(app, app.colors(MainScreenType.Menu)) {
    // **** Busy handling: ************************************************************************************************************
    val busyViewModel = app.newBusyViewModelOnButton(app)

    // **** Properties: ***************************************************************************************************************
    val centralItems: ObservableList<ModalEuroBonusShowCentralListItemViewModel> = ObservableArrayList()
    // 6 is the generated data binding variable id used by the list item layout
    val centralItemBinding: ItemBinding<ModalEuroBonusShowCentralListItemViewModel> = ItemBinding.of(6, R.layout.modal_euro_bonus_centrals_list_item)

    // **** showButton : ***************************************************************************************************************
    val showButton = ObservableBoolean(showContinueToActivateButton)

    fun onClickSubmit() {
        action(ModalEuroBonusShowInfoButton.Submit)
    }

    fun onClickClose() {
        action(ModalEuroBonusShowInfoButton.Close)
    }

    fun updateCentrals(centrals: List<Central>) {
        centralItems.updateAll(centrals) { ModalEuroBonusShowCentralListItemViewModel(app, it) }
    }

    /**
     * Kotlin runs initializers in textual order, so this block must stay after centralItems is
     * declared; placed earlier, centralItems would still be null here.
     */
    init {
        updateCentrals(centrals)
    }
}
