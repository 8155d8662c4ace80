/*
 * Holds a product note as HTML-rendered text plus a flag for a non-empty note, both observable for
 * binding.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.product

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import dk.pelvezo.androidbooking.extensions.toSpannedHtml

class ProductNoteComponentViewModel(note:String?=null): ViewModel() {

    val noteOfSelectedProduct = ObservableField<CharSequence>()
    val hasProductNote = ObservableBoolean()

    init {
        updateNote(note)
    }

    fun updateNote(note: String?) {
        noteOfSelectedProduct.set(note?.toSpannedHtml())
        // Null and empty notes both give false; a whitespace-only note counts as present.
        hasProductNote.set(note?.isNotEmpty() ?: false)
    }
}
