/*
 * Shows a generic info dialog built from a ModalInfoDialogSpecification, whose screen key also
 * becomes this modal's key. Callers push it through navigateToWithPushAndAwaitAccept, which hands
 * the push and the wait to a DefaultResultCoordinator bound to this coordinator. Accept completes
 * that result with Unit. Cancel only closes the modal and never sets a result. On creation it
 * hides the keyboard and logs the spec's title, screen key, button text and cancel flag.
 */
package dk.pelvezo.androidbooking.coordinators.modal.info

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagDialog
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.coordinators.api.DefaultResultCoordinator
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.modal.DefaultModalCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenType
import dk.pelvezo.androidbooking.databinding.ModalWindowQuestionWithIconBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalGenericInfoViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoButton
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoDialogSpecification

class ModalInfoScreenCoordinator(
        app: ActComponent,
        spec: ModalInfoDialogSpecification,
    ) : DefaultModalCoordinator(
            app = app,
            screenKey = spec.screenKey,
            layoutId = R.layout.modal_window_question_with_icon,
            modalScreenType = ModalScreenType.WithoutMap,
        )
{
    /**
     * onClick is passed as the callback, so the view model's Accept and Cancel buttons arrive in
     * the when below.
     */
    private val viewModel: ModalGenericInfoViewModel =  app.newModalGenericInfoViewModel(app, spec, ::onClick)
    private val binding: ModalWindowQuestionWithIconBinding = bindWithLifeCycle<ModalWindowQuestionWithIconBinding>(app, cardLayoutView)
        .also { it.viewModel = viewModel }

    /**
     * This init block is declared before resultCoordinator, so it runs first. Nothing in it may
     * touch the result coordinator.
     */
    init {
        keyboardService.hideKeyboard()
        // The margin pipes and leading spaces are part of the string literal, and no trimMargin is
        // applied, so they appear in the log exactly as written.
        appLog.info(LogSubTagDialog.ModalInfo, "|Showing ModalInfo with\n" +
                "               |Title: ${spec.title}\n" +
                "               |Text: ${spec.title}\n" +
                "               |ScreenKey: ${spec.screenKey}\n" +
                "               |BtnText: ${spec.okButtonText}\n" +
                "               |showCancel: ${spec.showCancelButton}")
    }

    /** For awaiting user is done */
    private val resultCoordinator = DefaultResultCoordinator<Unit>(this)

    //---------------------------------------------------------------------------------------------
    //  Callbacks
    //---------------------------------------------------------------------------------------------

    fun onClick(button: ModalInfoButton) {
        logClick(button)
        when (button) {
            // Only Accept calls finishWithResult. Cancel goes straight to navigateClose without
            // producing a result.
            ModalInfoButton.Accept -> resultCoordinator.finishWithResult(Unit)
            ModalInfoButton.Cancel -> navigateClose()
        }
    }

    //---------------------------------------------------------------------------------------------
    //  Api functions
    //---------------------------------------------------------------------------------------------

    /** Pushes the dialog and suspends until the result coordinator has finished. */
    suspend fun navigateToWithPushAndAwaitAccept() {
        // The push and the suspension both happen inside the result coordinator. This method adds
        // nothing beyond delegating to it.
        resultCoordinator.navigateToWithPushAndAwait()
    }
}
