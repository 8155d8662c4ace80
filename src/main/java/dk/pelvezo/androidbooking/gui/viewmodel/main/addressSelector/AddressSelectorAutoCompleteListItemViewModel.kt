/*
 * One autocomplete suggestion row: its name is the entry's display line, and tap and long tap pass
 * the entry to the caller's callbacks. Remove is not offered for these rows, so that hook only
 * logs an error. Each row gets its own fresh editing flag rather than a shared one.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector

import androidx.databinding.ObservableBoolean

import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.appLog
import dk.pelvezo.androidbooking.service.autocomplete.model.AutoCompleteEntry

class AddressSelectorAutoCompleteListItemViewModel(
        private val autoCompleteEntry: AutoCompleteEntry,
        private val onClickAutoCompleteEntry: (AutoCompleteEntry) -> Unit,
        private val onLongClickAutoCompleteEntry: (AutoCompleteEntry) -> Unit)
    : AddressSelectorAbstractListItemViewModel(ObservableBoolean()) {

    override fun onClickRow() {
        onClickAutoCompleteEntry(autoCompleteEntry)
    }

    override fun onLongClickRow() {
        onLongClickAutoCompleteEntry(autoCompleteEntry)
    }

    override fun onClickRemove() {
        // When appLog() returns null the safe call skips logging, so this does nothing.
        appLog()?.error(LogTag.BookingBuilder, "Remove icon should not be availeble for auto-complete items")
    }

    init {
        name.set(autoCompleteEntry.displayLine())
    }

}
