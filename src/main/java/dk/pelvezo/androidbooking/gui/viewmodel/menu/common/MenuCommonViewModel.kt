/*
 * Holds shared menu state for data binding: debug button visibility flags fixed at construction,
 * and common-button clicks forwarded unchanged to the owner's callback.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.common

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.configuration.DEBUG

open class MenuCommonViewModel(
    app: ViewModelComponent,
    private val onClickCommonButtonAction: (MenuCommonButton) -> Unit,
    appVersionInfo: AppVersionInfo = app.appVersionInfo
) : ViewModel() {
    /**
     * Both flags require DEBUG.SHOW_BNR_DEV and are computed once; this class never changes them
     * afterwards.
     */
    val showBnrDebugButtons = ObservableBoolean(appVersionInfo.isFlavorBnr && DEBUG.SHOW_BNR_DEV)
    val showTestDebugButtons = ObservableBoolean(appVersionInfo.isTest && DEBUG.SHOW_BNR_DEV)

    fun onClickMenuCommonButton(button: MenuCommonButton) = onClickCommonButtonAction(button) // Back, Close etc
}
