/*
 * Shows the success modal registered under the TaxifixBusinessAddAccountSuccess key. It displays
 * the given account name and closes when Next is pressed. The view model gets onClickNext as its
 * click callback, and the layout is bound into the base coordinator's card view. The init block
 * then links the two, so a click goes from the view through the view model back to this
 * coordinator.
 */
package dk.pelvezo.androidbooking.coordinators.modal.taxifixBusinessSuccess

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.coordinators.api.LogClick
import dk.pelvezo.androidbooking.coordinators.modal.DefaultModalCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenType
import dk.pelvezo.androidbooking.databinding.ModalWindowTaxifixBusinessSuccessBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxifixBusiness.ModalTaxifixBusinessSuccessViewModel

class ModalTaxifixBusinessSuccessCoordinator(
    app: ActComponent,
    accountName: String,
    modalScreenType: ModalScreenType
) : DefaultModalCoordinator(
    app,
    ModalScreenKey.TaxifixBusinessAddAccountSuccess,
    R.layout.modal_window_taxifix_business_success,
    modalScreenType,
) {

    val viewModel = app.newModalTaxifixBusinessSuccessViewModel(
        app = app,
        accountName = accountName,
        onClickAction = ::onClickNext,
    )

    private val binding: ModalWindowTaxifixBusinessSuccessBinding = bindWithLifeCycle(
        app = app,
        parent = cardLayoutView
    )

    init {
        // This block must stay below the binding property. Kotlin runs property initializers and
        // init blocks in declaration order, so binding is only set from this point on.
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
}
