/*
 * Binds a Picker list to the country picker view model in both directions, converting between
 * picker positions and model indices with a fixed offset. User selections go to the model after
 * skipping items the model reports as invalid. Model changes are pushed back to the picker with
 * false as the second argument.
 */
package dk.pelvezo.androidbooking.gui.view.menuCountryPicker

import android.content.Context
import android.widget.ListView
import dk.pelvezo.androidbooking.gui.viewmodel.common.countryPicker.CountryPickerViewModel
import dk.pelvezo.androidbooking.old.gui.old.picker.Picker
import java.util.Arrays

class CountryPickerViewController(
    context: Context?,
    countryPickerListView: ListView,
    countryPickerViewModel: CountryPickerViewModel
) {
    /**
     * Example: picker position 5 maps to model index 7, and model index 7 maps back to position 5.
     */
    private fun guiIndexToModelIndex(guiIndex: Int) = guiIndex + CountryBeginSelectableIndex
    private fun modelIndexToGuiIndex(modelIndex: Int) = modelIndex - CountryBeginSelectableIndex


    init {
        Picker(context!!, countryPickerListView, Arrays.asList(*countryPickerViewModel.countryDisplayList))
            .let { picker ->
                picker.setItemChangedCallback { newGuiIndex ->
                    var modelIndex = guiIndexToModelIndex(newGuiIndex)
                    var wasChanged = false
                    // We (can) get line changed events for separator lines etc.
                    while (
                        modelIndex < countryPickerViewModel.getNumberOfListItems()
                        && !countryPickerViewModel.isValidItem(modelIndex)
                    ) {
                        // Walks forward to the next valid item; if none is left before the end,
                        // the model is not changed.
                        modelIndex++
                        wasChanged = true
                    }

                    if (modelIndex < countryPickerViewModel.getNumberOfListItems()) {
                        countryPickerViewModel.selectedItem = modelIndex
                        // Moves the picker onto the item actually chosen, but only when the loop
                        // skipped ahead.
                        if (wasChanged) picker.setSelectedItem(modelIndexToGuiIndex(modelIndex), true)
                    }
                }
                // Shows the model's current selection before any change arrives from either side.
                picker.setSelectedItem(modelIndexToGuiIndex(countryPickerViewModel.selectedItem), false)
                countryPickerViewModel.addGuiUpdateCountryChangedListener { modelIndex ->
                    picker.setSelectedItem(modelIndexToGuiIndex(modelIndex), false)
                }
            }
    }

    companion object {
        // Offset between the picker's list positions and the model's item indices
        private const val CountryBeginSelectableIndex = 2
    }
}
