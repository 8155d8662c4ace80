/*
 * Headline row for recent addresses that shows the edit icon, a timer icon and a fixed label. It
 * takes the caller's editing flag, so it can share that state with the recent address rows below
 * it.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector

import androidx.databinding.ObservableBoolean

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.extensions.resToDrawable
import dk.pelvezo.androidbooking.extensions.resToString

class AddressSelectorHeadlineRecentListItemViewModel(
        isEditing: ObservableBoolean,
        private val onClickEdit: () -> Unit)
    : AddressSelectorAbstractListItemViewModel(isEditing) {

    /**
     * The headline's edit icon action comes through the remove hook, which here starts editing
     * instead of removing anything.
     */
    override fun onClickRemove() {
        onClickEdit()
    }

    init {
        isHeadline.set(true)
        showHeadlineEditIcon.set(true)
        icon.set(resToDrawable(R.drawable.timer_recent))
        name.set(resToString(R.string.BookingSelectAddress_recentAddresses))
    }

}
