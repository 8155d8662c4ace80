package dk.pelvezo.androidbooking.gui.viewmodel.menu.map

import dk.pelvezo.androidbooking.application.injection.ViewModelComponent

/**
 * The fixed map shown on a receipt or pre-booking; a click on it runs onClickAction.
 */
class MapOnReceiptViewModel(
    app: ViewModelComponent,
    private val onClickAction: () -> Unit
) {
    fun onClickMap() {
        onClickAction()
    }
}
