/*
 * Builds the discount programmes menu page: a header titled from a string resource, plus one tile
 * view model each for OBOS and EuroBonus, with visibility flags taken from the app's feature
 * switches. Each tile starts active when the profile shows that programme as linked. Clicks on
 * either tile go through onClick to the onClickAction callback.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.discount

import androidx.databinding.ObservableBoolean

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuHeaderViewModel
import dk.pelvezo.androidbooking.managers.profile.model.Profile

class MenuDiscountsViewModel(
    val app: ViewModelComponent,
    val profile: Profile,
    onClickCommonButtonAction: (MenuCommonButton) -> Unit,
    private val onClickAction: (MenuDiscountType) -> Unit,
    appVersionInfo: AppVersionInfo = app.appVersionInfo,
) : MenuCommonViewModel(app, onClickCommonButtonAction) {
    val header = MenuHeaderViewModel(R.string.menu_discountProgrammes.resToString(), onClickCommonButtonAction)

    /**
     * These flags are read once when the view model is built; the default parameter takes them
     * from app.appVersionInfo.
     */
    val showEuroBonus = ObservableBoolean(appVersionInfo.isEuroBonusFeatureEnabled)
    val showObos = ObservableBoolean(appVersionInfo.isObosFeatureEnabled)

    val obos = MenuDiscountItemViewModel(app, MenuDiscountType.OBOS, profile.isObosLinked) { onClick(it) }
    val euroBonus = MenuDiscountItemViewModel(app, MenuDiscountType.EuroBonus, profile.isEuroBonusLinked) { onClick(it) }

    //  Virtual views
    fun onClick(button: MenuDiscountType) {
        onClickAction(button)
    }
}
