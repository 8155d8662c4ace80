package dk.pelvezo.androidbooking.gui.viewmodel.common

import androidx.databinding.ObservableInt

/**
 * Bound to requestFocusOpenKeyboard / clearFocusCloseKeyboard. The adapters act on values above
 * 0, so each trigger() sets a new count and fires the binding again.
 */
class FocusTriggerViewModel {

    val trigger = ObservableInt()

    val unTrigger = ObservableInt()

    fun trigger() {
        trigger.set(trigger.get() + 1)
    }
}
