/*
 * Shows a profile's EuroBonus centrals in a modal and decides what Submit does from where the
 * modal sits in navigation. The constructor builds the view model with the centrals and the
 * onClick callback, binds it to the card layout, and then pushes the centrals into it again in
 * init. isWithContinueToEuroBonus is read from the back stack once, at construction. If the edit
 * screen is not on the stack, Submit pushes the EuroBonus edit modal, waits for it to close, and
 * then closes this modal. Otherwise, Submit and Close both just navigate back.
 */
package dk.pelvezo.androidbooking.coordinators.modal.euroBonusShowCentrals

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.modal.DefaultModalCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenType
import dk.pelvezo.androidbooking.databinding.ModalEuroBonusShowInfoBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusCentrals.ModalEuroBonusShowInfoButton
import dk.pelvezo.androidbooking.managers.profile.model.Central
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ModalEuroBonusShowCentralsCoordinator(
    private val app: ActComponent,
    private val profile: Profile,
    centrals: List<Central>,
) : DefaultModalCoordinator(
        app = app,
        screenKey = ModalScreenKey.EuroBonusShowCentrals,
        layoutId = R.layout.modal_euro_bonus_show_info,
        modalScreenType = ModalScreenType.WithoutMap,
    )
{
    /** True if the EuroBonus edit screen is not part of the back stack */
    private val isWithContinueToEuroBonus = !backStack.containsKey(ModalScreenKey.EuroBonusEdit)

    /**
     * Property initialisers run in declaration order, so the back-stack flag is already set when
     * it reaches the view model here.
     */
    private val viewModel = app.newModalEuroBonusShowCentralsViewModel(app, isWithContinueToEuroBonus, centrals, ::onClick)
    /**
     * The binding is tied to the lifecycle through app and gets this coordinator's view model, so
     * layout events reach onClick.
     */
    private val binding: ModalEuroBonusShowInfoBinding = bindWithLifeCycle<ModalEuroBonusShowInfoBinding>(app, cardLayoutView)
        .also { it.viewModel = viewModel }

    init {
        // The init block runs after the initialisers above, so viewModel exists before
        // updateCentrals is called.
        withWindowResizeAboveKeyboard()
        viewModel.updateCentrals(centrals)
    }

    //---------------------------------------------------------------------------------------------
    //  Callbacks
    //---------------------------------------------------------------------------------------------

    private fun onClick(button: ModalEuroBonusShowInfoButton) {
        logClick(button)
        when (button) {
            ModalEuroBonusShowInfoButton.Submit -> {
                if (isWithContinueToEuroBonus) {
                    // This runs on the main dispatcher and waits 200 ms before creating the edit
                    // coordinator. awaitClose suspends until the edit modal is gone, and only then
                    // does navigateClose dismiss this one.
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(200L)
                        val coordinator = app.newModalEuroBonusEditCoordinator(app, profile)
                        coordinator.navigateToWithPush()
                        coordinator.awaitClose()
                        navigateClose()
                    }
                } else {
                    // With the edit screen already on the back stack, Submit pushes nothing and
                    // simply returns.
                    navigateBack()
                }
            }
            ModalEuroBonusShowInfoButton.Close -> navigateBack()
        }
    }
}
