/*
 * Holds the row of filter buttons. It keeps the current filter list, builds one item view model
 * per filter, and marks the items whose filter matches the selected value. Item taps call back
 * into onClick, which computes the new selection, re-marks the items and then notifies the owner
 * through onClickFilter. The selection is not stored separately: currentFilterSelected reads it
 * back from the items' flags.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModel

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.updateAll
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter.model.FilterType
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter.model.FilterTypeSelected
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter.model.toSelected

import me.tatarka.bindingcollectionadapter2.ItemBinding

class MenuFilterButtonPanelViewModel(
    val app: ViewModelComponent,
    private val enableSelectAll: Boolean,
    private val onClickFilter: (FilterTypeSelected) -> Unit,
) : ViewModel() {
    /**
     * Becomes true on the first tap and is not reset by this class.
     */
    var isFilterSelectedByUser: Boolean = false
        private set

    val isPanelVisible = ObservableBoolean(false)
    val filterItems: ObservableList<MenuFilterButtonPanelItemViewModel> = ObservableArrayList()
    // 6 is the generated data binding variable id for the item model
    val filterItemBinding = ItemBinding.of<MenuFilterButtonPanelItemViewModel>(6, R.layout.menu_common_filter_button_panel_item)
    private val filters = mutableListOf<FilterType>()

    init {
        // The list is still empty here, so the panel starts hidden with no items.
        updateFilters(filters)
    }

    val currentFilterSelected: FilterTypeSelected
        get() = filterItems.find { it.isSelected.get() }?.taxifixBusinessCategory.toSelected()

    fun onClick(filter: FilterType) {
        isFilterSelectedByUser = true
        // With enableSelectAll, tapping the filter that is already selected switches back to All;
        // otherwise the tapped filter becomes the selection.
        val fillterSelect = if (enableSelectAll && filter.toSelected() == currentFilterSelected) {
            FilterTypeSelected.All
        } else {
            filter.toSelected()
        }
        updateContentFilterSelected(fillterSelect)
        onClickFilter(fillterSelect)
    }

    fun updateFilters(filters: List<FilterType>) {
        // Defaults the selection to the first filter, or to All when the list is empty.
        val filterSelect = filters.firstOrNull()?.toSelected() ?: FilterTypeSelected.All
        updateFilters(filters, filterSelect)
    }

    fun updateFilters(filters: List<FilterType>, selected: FilterTypeSelected) {
        // Zero filters hide the panel, a single filter shows it unless that filter is Private, and
        // two or more always show it.
        isPanelVisible.set(
            if (filters.size < 2) {
                filters.isNotEmpty() && filters[0] != FilterType.Private
            } else true
        )
        this.filters.run {
            clear()
            addAll(filters)
        }
        updateContent(filters, selected)
    }

    private fun updateContent(filterTypes: List<FilterType>, filterSelected: FilterTypeSelected) {
        // Items get ::onClick, so taps pass through this panel before they reach the owner.
        filterItems.updateAll(filterTypes) {
            MenuFilterButtonPanelItemViewModel(app, it, onClickAccount = ::onClick)
        }
        updateContentFilterSelected(filterSelected)
    }

    private fun updateContentFilterSelected(filterSelected: FilterTypeSelected) {
        filterItems.forEach {
            it.updateSelected(it.taxifixBusinessCategory.toSelected() == filterSelected)
        }
    }
}
