/*
 * Shows an ErrorType.Message in the shared question-with-icon modal under the GeneralError screen
 * key. toErrorDialogSpec turns the error into the same dialog specification the generic info view
 * model uses. Every button the view model reports is logged and then closes the modal.
 */
package dk.pelvezo.androidbooking.coordinators.modal.info

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.modal.DefaultModalCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenType
import dk.pelvezo.androidbooking.databinding.ModalWindowQuestionWithIconBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalGenericInfoViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoButton
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.toErrorDialogSpec
import dk.pelvezo.androidbooking.managers.model.ErrorType

class ModalErrorScreenCoordinator(
        app: ActComponent,
        error: ErrorType.Message,
    ) : DefaultModalCoordinator(
        app = app,
        screenKey = ModalScreenKey.GeneralError,
        layoutId = R.layout.modal_window_question_with_icon,
        modalScreenType = ModalScreenType.WithoutMap,
    )
{
    /**
     * The view model receives the converted spec and onClick, so the error reuses the generic info
     * dialog layout and buttons.
     */
    private val viewModel: ModalGenericInfoViewModel =  app.newModalGenericInfoViewModel(app, error.toErrorDialogSpec(), ::onClick)
    private val binding: ModalWindowQuestionWithIconBinding = bindWithLifeCycle<ModalWindowQuestionWithIconBinding>(app, cardLayoutView)
        .also { it.viewModel = viewModel }

    init {
        // The keyboard is hidden once on open. Clearing closeKeyboardOnLeave then stops the base
        // coordinator from closing it again when this modal is left.
        keyboardService.hideKeyboard()
        closeKeyboardOnLeave = false
    }

    /**
     * The button value only reaches the click log. Accept and Cancel alike end in navigateClose.
     */
    fun onClick(button: ModalInfoButton) {
        logClick(button)
        navigateClose()
    }
}
