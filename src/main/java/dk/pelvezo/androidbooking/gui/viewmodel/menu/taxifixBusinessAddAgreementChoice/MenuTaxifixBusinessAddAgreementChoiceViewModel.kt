/*
 * Backs the add-agreement choice menu: it builds a header titled from a string resource, which
 * forwards common header buttons to the caller, and passes each chosen action straight on to the
 * injected callback.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddAgreementChoice

import androidx.lifecycle.ViewModel

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel

class MenuTaxifixBusinessAddAgreementChoiceViewModel(
    val app: ViewModelComponent,
    onClickCommonButtonAction: (MenuCommonButton) -> Unit,
    private val action: (MenuTaxifixBusinessAddAgreementAction) -> Unit,
) : ViewModel() {

    val header = MenuHeaderViewModel(
        title = resToString(R.string.TaxifixBusiness_AddAgreement_addAgreement),
        onClickCommonButtonAction = onClickCommonButtonAction,
    )

    /**
     * The action is handed on unchanged, and this view model keeps no record of which one was
     * picked.
     */
    fun onClick(button: MenuTaxifixBusinessAddAgreementAction) =
        action(button)

}
