/*
 * Second step of adding a taxi card: it shows a header titled with the organization name, and
 * onClickedAddCard calls actionSubmit with no argument, so this screen supplies no number of its
 * own.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard

import androidx.lifecycle.ViewModel

import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization

class MenuTaxifixBusinessAddTaxiCard2UserNumberViewModel(
    val app: ViewModelComponent,
    organization: TaxifixBusinessOrganization,
    onClickCommonButtonAction: (MenuCommonButton) -> Unit,
    private val actionSubmit: () -> Unit,
) : ViewModel() {

    val header = MenuHeaderViewModel(
        title = organization.name,
        onClickCommonButtonAction = onClickCommonButtonAction,
    )

    /**
     * Whatever happens next is up to the caller's callback, because this view model holds no
     * state.
     */
    fun onClickedAddCard() =
        actionSubmit()

}
