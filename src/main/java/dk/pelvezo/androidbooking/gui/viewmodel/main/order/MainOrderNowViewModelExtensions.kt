/*
 * Links a header's open state to accessibility focus on the chosen product by launching a delayed
 * coroutine each time the header opens.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.order

import dk.pelvezo.androidbooking.extensions.addOnChangeListener
import dk.pelvezo.androidbooking.gui.viewmodel.main.extension.MainExtensionComponentTopViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.product.MainOrderChooseProductComponentViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The delay is in milliseconds, as read by delay.
 */
private const val OPEN_ACCESSIBILITY_FOCUS_DELAY: Long = 300

fun MainExtensionComponentTopViewModel.addOpenListenerRequestAccessibilityFocusOnChosenProduct(
        oChooseProductViewModel: MainOrderChooseProductComponentViewModel,
        viewModelScope: CoroutineScope
) {
    // Each change to true launches a separate coroutine. Opening twice within 300 ms queues two
    // focus requests, and closing the header does not cancel one that is still waiting.
    isOpen.addOnChangeListener { isOpen ->
        if (isOpen) {
            // Delay before requesting accessibility focus on the chosen product
            viewModelScope.launch {
                delay(OPEN_ACCESSIBILITY_FOCUS_DELAY)
                oChooseProductViewModel.requestAccessibilityFocusOnChosenProduct()
            }
        }
    }
}
