package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.ridesharingInfo

import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.main.CommonMainCardViewModel

/**
 * Each click calls onClickAction again; nothing here blocks repeated clicks.
 */
class ModalRidesharingInfoMessageViewModel(
    app: ViewModelComponent,
    private val onClickAction: () -> Unit
) : CommonMainCardViewModel(app) {

    /**
     * Invoked by the UI when the next button is clicked.
     */
    fun onClickNext() = onClickAction()
}
