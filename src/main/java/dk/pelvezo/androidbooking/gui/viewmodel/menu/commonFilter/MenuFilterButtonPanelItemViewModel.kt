/*
 * Backs one filter button in the panel. It holds the displayed label, a selected flag and an
 * accessibility description, and passes taps to the callback its owner supplies. The owner calls
 * updateSelected to change the selection, which rewrites the content description. onClick reports
 * the tap first and then announces the resulting state.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter

import androidx.lifecycle.ViewModel

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.activity.AndroidActivityServices
import dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter.model.FilterType
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter.model.toDisplayName

class MenuFilterButtonPanelItemViewModel(
    val app: ViewModelComponent,
    val taxifixBusinessCategory: FilterType,
    private val onClickAccount: (FilterType) -> Unit,
    private val activityServices: AndroidActivityServices = app.activityServices,
) : ViewModel() {
    val label = ObservableString(taxifixBusinessCategory.toDisplayName())
    val contentDescription = ObservableString()
    val isSelected = ObservableBooleanProperty(false)

    private val textShowAll = R.string.VoiceOver_TaxifixBusinessGroupsFilterView_showAll.resToString()
    private val textOnlyShow = R.string.VoiceOver_TaxifixBusinessGroupsFilterView_group.resToString()
    private val textAll = R.string.VoiceOver_TaxifixBusinessGroupsFilterView_all.resToString()
    private val textShowing = R.string.VoiceOver_TaxifixBusinessGroupsFilterView_showing.resToString()

    /**
     * Delegated views of the observable properties, so reads and writes here go through label and
     * isSelected.
     */
    private val _label by label
    private var _isSelected by isSelected

    init {
        updateContent()
    }

    fun onClick() {
        onClickAccount(taxifixBusinessCategory)
        // This runs after the callback, so a callback that updates the selection synchronously, as
        // the panel does, is reflected here: a selected button announces its label, otherwise the
        // all text.
        activityServices.announceForAccessibility("$textShowing${if (_isSelected) _label else textAll}")
    }

    fun updateSelected(selected: Boolean) {
        _isSelected = selected
        updateContent()
    }

    private fun updateContent() {
        // A selected button describes tapping to show all; an unselected one describes showing
        // only this category.
        contentDescription.set(
            if (_isSelected) {
                textShowAll
            } else {
                "$textOnlyShow${taxifixBusinessCategory.toDisplayName()}"
            }
        )
    }
}
