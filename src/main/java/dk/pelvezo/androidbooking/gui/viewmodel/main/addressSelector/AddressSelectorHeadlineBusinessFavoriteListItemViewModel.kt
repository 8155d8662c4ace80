/*
 * Headline row for business favorite addresses, showing the company icon and a fixed label with
 * the edit icon hidden. It overrides no click hooks, so tapping it does nothing.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector

import androidx.databinding.ObservableBoolean

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.extensions.resToDrawable
import dk.pelvezo.androidbooking.extensions.resToString

class AddressSelectorHeadlineBusinessFavoriteListItemViewModel()
    : AddressSelectorAbstractListItemViewModel(ObservableBoolean()) {

    init {
        isHeadline.set(true)
        showHeadlineEditIcon.set(false)
        icon.set(resToDrawable(R.drawable.taxifix_business_button_icon_company))
        name.set(resToString(R.string.BookingSelectAddress_favoriteAddresses))
    }

}
