/*
 * Shows a ridesharing info message modal over the main Google map screen, with a single Next
 * action. The view model gets onClickNext as its click callback, and the binding is set in init
 * once both properties exist. Next logs the tap, closes the modal and then runs the acceptAction
 * the caller passed in.
 */
package dk.pelvezo.androidbooking.coordinators.modal.ridesharingInfo

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.modal.DefaultModalCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenType
import dk.pelvezo.androidbooking.databinding.ModalWindowRidesharingInfoMessageBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.ridesharingInfo.ModalRidesharingInfoMessageViewModel

class ModalRideSharingInfoMessageCoordinator(
    app: MapComponent,
    private val acceptAction: () -> Unit,
) : DefaultModalCoordinator(
    app = app,
    screenKey = ModalScreenKey.RidesharingInfoMessage,
    layoutId = R.layout.modal_window_ridesharing_info_message,
    modalScreenType = ModalScreenType.MainWithGoogleMap
) {

    /**
     * The view model is public. Taps from the layout reach onClickNext through the callback passed
     * here.
     */
    val viewModel: ModalRidesharingInfoMessageViewModel = app.newModalRidesharingInfoMessageViewModel(
        app = app,
        onClickAction = ::onClickNext
    )

    private val binding = app.bindWithLifeCycle<ModalWindowRidesharingInfoMessageBinding>(cardLayoutView)

    init {
        binding.viewModel = viewModel
    }

    fun onClickNext() {

        appLog.debug(
            tag = LogTag.Navigation,
            message = "$TAG: Click button: Next",
            logAction = backStack.name.logClick("Next")
        )

        // The modal closes before acceptAction runs. Whatever the caller does next therefore
        // happens after this modal has been dismissed, not while it is still shown.
        navigateClose()
        acceptAction()
    }
}
