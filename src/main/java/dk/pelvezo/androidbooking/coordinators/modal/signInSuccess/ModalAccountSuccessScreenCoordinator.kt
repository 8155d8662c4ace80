/*
 * Shows an account success modal. The user dismisses it with a button, or, when autoClose is set,
 * it closes by itself 2 seconds after the screen is resumed. The constructor decides whether the
 * button is shown, binds the view model, hides the keyboard and starts the timer when needed. Both
 * paths end in onDismiss, which logs a label and closes the modal.
 */
package dk.pelvezo.androidbooking.coordinators.modal.signInSuccess

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.modal.DefaultModalCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenType
import dk.pelvezo.androidbooking.databinding.ModalWindowAccountSuccessBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.accountSuccess.ModalAccountSuccessViewModel
import dk.pelvezo.androidbooking.util.coroutines.LifecycleCoroutineScope2

import kotlinx.coroutines.delay

class ModalAccountSuccessScreenCoordinator(
    app: MapComponent,
    isMigrateToPublicProfile: Boolean,
    modalScreenType: ModalScreenType,
    private val autoClose: Boolean,
    customTitle:String? = null,
    activityLifecycleScope: LifecycleCoroutineScope2 = app.activityLifecycleScope,
) : DefaultModalCoordinator(
    app = app,
    screenKey = ModalScreenKey.AccountSuccess,
    layoutId = R.layout.modal_window_account_success,
    modalScreenType = modalScreenType
) {

    private val viewModel: ModalAccountSuccessViewModel = app.newModalAccountSuccessViewModel(
        app = app,
        customTitle = customTitle,
        isMigrateToPublicProfile = isMigrateToPublicProfile,
        isEmailValidated = true,
        showButton = !autoClose || isMigrateToPublicProfile,
        onClick = ::onDismiss,
    )

    private val binding = app.bindWithLifeCycle<ModalWindowAccountSuccessBinding>(cardLayoutView)

    init {
        binding.viewModel = viewModel
        keyboardService.hideKeyboard()
        if (autoClose) {
            autoCleanupOnDestroy(activityLifecycleScope.launchWhenResumed {
                // The delay is 2,000 ms. The job is handed to autoCleanupOnDestroy.
                delay(2_000)
                onDismiss()
            })
        }
    }

    private fun onDismiss() {

        // The label depends only on autoClose, so a button tap while autoClose is true is logged
        // as "auto dismiss".
        val authButton = if (autoClose) {
            "auto dismiss"
        } else {
            "manual dismiss"
        }

        appLog.debug(LogTag.Navigation, "$TAG: Click button: $authButton", backStack.name.logClick(authButton))

        navigateClose()
    }

}
