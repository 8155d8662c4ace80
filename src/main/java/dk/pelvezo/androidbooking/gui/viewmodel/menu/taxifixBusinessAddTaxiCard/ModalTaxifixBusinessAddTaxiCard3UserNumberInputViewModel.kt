/*
 * Third step, a modal for entering the user number: it takes a busy view model from the component
 * and forwards taps to callbacks that request pin focus and submit.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard

import androidx.lifecycle.ViewModel

import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel

class ModalTaxifixBusinessAddTaxiCard3UserNumberInputViewModel(
    app: ViewModelComponent,
    private val requestPinFocus: () -> Unit,
    private val actionSubmit: () -> Unit,
) : ViewModel() {

    val busyViewModel: MainBusyViewModel = app.newBusyViewModelOnWhiteBackgroundForMenu(app)

    fun onClickRequestPinFocus() =
        requestPinFocus()

    fun onClickSubmit() =
        actionSubmit()

}
