/*
 * Shows the success modal registered under the TaxifixCivicAddAccountSuccess key with the given
 * account name. It closes on Next and requests notification permission when the coordinator is
 * destroyed. Setup matches the business variant: the view model gets onClickNext as its callback,
 * the layout is bound into the card view, and the init block connects them. The notification
 * service defaults to the one on ActComponent but can be passed in to use another instance.
 */
package dk.pelvezo.androidbooking.coordinators.modal.taxifixCivicAssociateSuccess

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.coordinators.api.LogClick
import dk.pelvezo.androidbooking.coordinators.modal.DefaultModalCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenType
import dk.pelvezo.androidbooking.databinding.ModalWindowTaxifixCivicSuccessBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxifixCivic.ModalTaxifixCivicSuccessViewModel
import dk.pelvezo.androidbooking.service.notification.NotificationService

class ModalTaxifixCivicAssociateSuccessCoordinator(
    app: ActComponent,
    accountName: String,
    modalScreenType: ModalScreenType,
    private val notificationService: NotificationService = app.notificationService
) : DefaultModalCoordinator(
    app,
    ModalScreenKey.TaxifixCivicAddAccountSuccess,
    R.layout.modal_window_taxifix_civic_success,
    modalScreenType,
) {

    val viewModel = app.newModalTaxifixCivicSuccessViewModel(
        app = app,
        accountName = accountName,
        onClickAction = ::onClickNext,
    )

    private val binding: ModalWindowTaxifixCivicSuccessBinding = bindWithLifeCycle(
        app = app,
        parent = cardLayoutView
    )

    init {
        // This block must come after the binding initializer, because init blocks and property
        // initializers run in declaration order.
        binding.viewModel = viewModel
    }

    fun onClickNext() {
        val screen = backStack.name
        appLog.debug(LogTag.Navigation, TAG + ": Click button: Next", LogClick(
                screen = screen,
                button = "Next"
        ))
        navigateClose()
    }

    // Ask for notification permission once the modal has been closed
    override fun onDestroy() {
        super.onDestroy()
        // This runs after the base class teardown. It runs on every destroy, not only one that
        // follows a Next click.
        notificationService.requestNotificationPermission()
    }
}
