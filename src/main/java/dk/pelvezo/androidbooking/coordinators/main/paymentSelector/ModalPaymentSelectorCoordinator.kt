/*
 * Presents a modal listing payment options and hands the chosen payment back to the caller. The
 * view model gets the options, the current selection and onClick as its button callback. It is
 * bound to the layout in init and its list is refreshed on each presentation. A selected payment
 * closes the modal and then goes to onResult. AddCard runs onAddCardAction in a guarded coroutine
 * with error handling and a busy cursor.
 */
package dk.pelvezo.androidbooking.coordinators.main.paymentSelector

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.modal.DefaultModalCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenType
import dk.pelvezo.androidbooking.databinding.MainPaymentSelectorBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.main.paymentSelector.PaymentSelectedButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.paymentSelector.PaymentSelectorViewModel
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.PaymentType
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedPayment
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.server.error.ErrorService
import dk.pelvezo.androidbooking.util.coroutines.guard.jobGuardWhenResumed

/**
 * Selector coordinator for choosing a payment option from a list of payment options
 */
class ModalPaymentSelectorCoordinator(
    app: MapComponent,
    paymentOptions: List<PaymentType>,
    currentSelectedPayment: SelectedPayment?,
    private val onResult: (SelectedPayment) -> Unit,
    internal val onAddCardAction: suspend () -> Unit,

    private val errorService: ErrorService = app.errorService,
    private val profileManager: ProfileManager = app.profileManager,

) : DefaultModalCoordinator(app, ModalScreenKey.PaymentSelector, R.layout.main_payment_selector, ModalScreenType.MainWithGoogleMap)
    , PaymentSelectorCoordinator {

    /**
     * onClick is passed as a function reference, so every button event from the view model comes
     * back into this coordinator.
     */
    val viewModel: PaymentSelectorViewModel = app.newMainPaymentSelectorViewModel(
        app,
        paymentOptions,
        currentSelectedPayment,
        ::onClick
    )

    /**
     * Guard used only for the add-card coroutine, passed through autoCleanupOnDestroy.
     */
    private val cardJobGuard = autoCleanupOnDestroy(app.jobGuardWhenResumed())

    init {
        app.bindWithLifeCycle<MainPaymentSelectorBinding>(cardLayoutView).viewModel = viewModel
    }

    override fun onPresentOnScreen() {
        super.onPresentOnScreen()
        // Called after the base presentation logic, so the options list is reloaded each time the
        // modal appears, not only at construction.
        viewModel.refreshList()
    }

    private fun addCard() {
            cardJobGuard.launchOnResumeGuarded {

                // An unvalidated phone closes the modal before the action runs, so the menu
                // overlay can appear.
                val closeThisModalForMenuOverlay = !profileManager.isPhoneValidated
                if (closeThisModalForMenuOverlay) {
                    navigateClose()  // close so the menu overlay can be shown
                }

                errorService.withErrorHandlingAndBusyCursor(viewModel.busyViewModel) {
                    onAddCardAction()

                    // Otherwise the close waits until onAddCardAction returns; if it throws, this
                    // close is skipped and the modal stays open.
                    if (!closeThisModalForMenuOverlay) {
                        navigateClose()
                    }
                }
            }
    }

    internal fun onClick(button: PaymentSelectedButton) {
        appLog.debug(LogTag.Navigation, "${this.TAG}: Click button: $button", backStack.logClick(button))
        when (button) {

            // pass out the result
            is PaymentSelectedButton.PaymentSelected ->  {
                // The close is requested before onResult runs, so the caller reacts after this
                // modal starts dismissing.
                navigateClose()
                onResult(button.selectedPayment)
            }

            PaymentSelectedButton.AddCard -> {
                addCard()
            }
        }
    }
}
