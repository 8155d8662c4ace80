/*
 * Headline row placed above autocomplete results, with a fixed label, no icon and the edit icon
 * hidden. It keeps the default click hooks and its own editing flag.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector

import androidx.databinding.ObservableBoolean

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.extensions.resToString

class AddressSelectorHeadlineAutoCompleteResultListItemViewModel()
    : AddressSelectorAbstractListItemViewModel(ObservableBoolean()) {

    init {
        isHeadline.set(true)
        showHeadlineEditIcon.set(false)
        name.set(resToString(R.string.BookingSelectAddress_autoCompleteSearchLabel))
    }

}
