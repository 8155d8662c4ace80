/*
 * Shows a generic success card as a modal and closes it on its own after a short pause. When it is
 * built, it hides the keyboard, binds the card layout to the activity lifecycle and starts a
 * resumed-state job. That job waits two seconds and then runs the same logged close path a button
 * would use.
 */
package dk.pelvezo.androidbooking.coordinators.modal.success

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.activityServices.keyboard.KeyboardActivityService
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.modal.DefaultModalCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenType
import dk.pelvezo.androidbooking.databinding.ModalWindowGenericSuccessBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey
import dk.pelvezo.androidbooking.util.coroutines.LifecycleCoroutineScope2
import kotlinx.coroutines.delay

class ModalGenericSuccessScreenCoordinator(
    app                     : ActComponent,
    modalScreenType         : ModalScreenType,
    activityLifecycleScope  : LifecycleCoroutineScope2 = app.activityLifecycleScope
) : DefaultModalCoordinator(
    app                 = app,
    screenKey      = ModalScreenKey.GenericSuccess,
    layoutId     = R.layout.modal_window_generic_success,
    modalScreenType     = modalScreenType,
) {
    /**
     * Binds the base coordinator's card layout view, tying the generated binding's lifetime to the
     * activity lifecycle.
     */
    private val binding : ModalWindowGenericSuccessBinding = bindWithLifeCycle(app, cardLayoutView)

    init {
        // Runs at construction, before the timer job is launched, so the card never opens with a
        // keyboard still up.
        keyboardService.hideKeyboard()

        // Dismiss automatically after two seconds
        autoCleanupOnDestroy(
            activityLifecycleScope
                .launchWhenResumed {
                    // The job is passed to autoCleanupOnDestroy, which ties it to this
                    // coordinator's destruction.
                    delay(2_000)
                    onDismiss()
                }
        )
    }

    private fun onDismiss() {
        // The entry is logged as a click labelled "auto dismiss", though no button is involved.
        appLog.debug(LogTag.Navigation, this.TAG + ": Click button: auto dismiss", backStack.logClick("auto dismiss"))
        navigateClose()
    }
}
