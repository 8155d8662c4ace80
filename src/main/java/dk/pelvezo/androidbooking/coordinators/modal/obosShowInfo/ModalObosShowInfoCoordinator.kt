/*
 * Shows the Obos info modal without a map and sends its Submit and Close taps to onClick. The
 * constructor first checks whether an ObosEdit screen is already on the back stack. It then builds
 * the view model with that flag, the centrals and onClick as the callback, and binds the view
 * model to the card layout. The flag decides what Submit does: it either closes this modal and
 * opens a new edit screen, or just goes back.
 */
package dk.pelvezo.androidbooking.coordinators.modal.obosShowInfo

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.modal.DefaultModalCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenType
import dk.pelvezo.androidbooking.databinding.ModalObosShowInfoBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.obosShowInfo.ModalObosShowInfoButton
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.obosShowInfo.ModalObosShowInfoModel
import dk.pelvezo.androidbooking.managers.profile.model.Central
import dk.pelvezo.androidbooking.managers.profile.model.Profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ModalObosShowInfoCoordinator(
    private val app: ActComponent,
    private val profile: Profile,
    centrals: List<Central>,
): DefaultModalCoordinator (
    app = app,
    screenKey = ModalScreenKey.ObosShowInfo,
    layoutId = R.layout.modal_obos_show_info,
    modalScreenType = ModalScreenType.WithoutMap,
) {

    /**
     * This is true only when ObosEdit is not on the back stack. It is read once, when the object
     * is built, so later back stack changes don't affect it.
     */
    private val isWithContinueToObos = !backStack.containsKey(ModalScreenKey.ObosEdit)

    /**
     * The flag and onClick go to the view model, so taps in the layout call back into this
     * coordinator.
     */
    private val viewModel: ModalObosShowInfoModel = app.newModalObosShowInfoViewModel(
        app = app,
        isWithContinueToObos,
        centrals,
        action = ::onClick,
    )

    private val binding = app.bindWithLifeCycle<ModalObosShowInfoBinding>(cardLayoutView)

    init {
        // Property initializers run in order before init, so both viewModel and binding exist by
        // this point.
        binding.viewModel = viewModel
    }

    private fun onClick(button: ModalObosShowInfoButton) {
        appLog.debug(LogTag.Navigation, "$TAG: Click button: $button", backStack.name.logClick(button))

        when (button) {
            ModalObosShowInfoButton.Submit -> {
                if (isWithContinueToObos) {
                    // The modal closes first. After a 200 ms delay on the Main dispatcher, a fresh
                    // edit coordinator is pushed, so the push happens after navigateClose has
                    // returned.
                    navigateClose()
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(200)
                        app.newModalObosEditCoordinator(app, profile).navigateToWithPush()
                    }
                }
                else {
                    // An edit screen is already on the back stack, so going back returns to it
                    // instead of pushing another one.
                    navigateBack()
                }
            }
            ModalObosShowInfoButton.Close -> {
                navigateBack()
            }
        }
    }
}
