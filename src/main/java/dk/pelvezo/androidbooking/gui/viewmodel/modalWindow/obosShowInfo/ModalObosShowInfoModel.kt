/*
 * View model for a modal that shows a rule text and, where relevant, a list of centrals. The
 * constructor flag fixes whether the continue button is visible, and the centrals are turned into
 * item view models once, during init. Nothing here refreshes the list after construction. Button
 * clicks are not handled locally: they go straight to the action callback as Close or Submit, and
 * the caller decides what each one does.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.obosShowInfo

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.updateAll
import dk.pelvezo.androidbooking.gui.viewmodel.main.CommonMainCardViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusCentrals.ModalEuroBonusShowCentralListItemViewModel
import dk.pelvezo.androidbooking.managers.profile.model.Central

import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * The app component is kept both for the color scheme and for building each list item view model.
 */
class ModalObosShowInfoModel(private val app: ViewModelComponent,
                             showContinueToObosButton: Boolean,
                             centrals: List<Central>,
                             private val action: (ModalObosShowInfoButton) -> Unit
) : CommonMainCardViewModel(app, app.colors(MainScreenType.Menu)) {

    val textRule1 = ObservableString()

    /**
     * This value is set once from the constructor and is never changed afterwards in this class.
     */
    val showButton = ObservableBoolean(showContinueToObosButton)

    /**
     * The flag stays false until init runs updateCentrals.
     */
    val showCentrals = ObservableBoolean()
    val centralItems: ObservableList<ModalEuroBonusShowCentralListItemViewModel> = ObservableArrayList()
    // 6 is the generated data binding variable id of the list item
    val centralItemBinding = ItemBinding.of<ModalEuroBonusShowCentralListItemViewModel>(6, R.layout.modal_euro_bonus_centrals_list_item)

    /**
     * This block must follow the property initializers, because updateCentrals writes to
     * showCentrals, centralItems and textRule1.
     */
    init {
        updateCentrals(centrals)
    }

    //region toolbar/buttons
    fun onClickSubmit() = action(ModalObosShowInfoButton.Submit)

    fun onClickClose() = action(ModalObosShowInfoButton.Close)
    //endregion

    // region update model
    private fun updateCentrals(centrals: List<Central>) {

        // The central list is hidden when the only central is the one with server central id 1/1
        val singleOsloCentral = centrals.singleOrNull()?.isServerCentralId(1, 1)?:false

        // For an empty list or one with two or more centrals, singleOsloCentral is false and the
        // list is shown. A single central that matches id 1/1 hides it.
        showCentrals.set(!singleOsloCentral)
        // Each Central is wrapped in a list item view model that shares this modal's app
        // component.
        centralItems.updateAll(centrals) { ModalEuroBonusShowCentralListItemViewModel(app, it) }

        // The rule text uses the first central's name, or the fixed fallback name when the list is
        // empty.
        textRule1.set(resToString(R.string.obosInfoView_rule1_osloOnly, centrals.firstOrNull()?.name ?: "Oslo Taxi"))

    }
    //endregion

}
