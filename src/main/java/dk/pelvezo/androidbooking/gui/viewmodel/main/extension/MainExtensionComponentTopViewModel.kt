package dk.pelvezo.androidbooking.gui.viewmodel.main.extension

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/** Interface for view-model for top card of Extension main card component */
interface MainExtensionComponentTopViewModel {
    /** Set visibility of main card component */
    fun close()

    /** Toggle visibility of main card component */
    fun toggleVisibility()

    /** Toggle visibility of main card component - Based on click handling */
    fun onClickToggleExtension()

    /** Check if Card is closed */
    fun isClosed(): Boolean


    /** Check if Card is open */
    val isOpen: ObservableBoolean

    /** Label for top card */
    val label: ObservableField<String>
}
