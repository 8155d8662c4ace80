/*
 * Turns one RoutingCentralInfo into bindable fields for a single row of the central selector: a
 * logo URL from CentralLogoManager, the name, a phone string formatted from a string resource, and
 * a EuroBonus flag, with the central's colors passed to ColorSchemeViewModel. A tap on the row
 * hands the central back through the callback supplied by the list view-model.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.centralSelector

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.main.ColorSchemeViewModel
import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.managers.centralLogo.CentralLogoManager

/**
 * The logo manager defaults to the one held by app, and the list view-model relies on that default
 * because it passes only three arguments.
 */
class CentralSelectorListItemViewModel (app: ViewModelComponent,
                                        private val central: RoutingCentralInfo,
                                        private val onCentralSelected: (RoutingCentralInfo) -> Unit,
                                        centralLogoManager: CentralLogoManager  = app.centralLogoManager)
    : ColorSchemeViewModel(app, central.colors) {

    /** URL for Central logo */
    val centralUrl = ObservableField(centralLogoManager.getUrl(central.serverInfo, central.id))

    /** Central name */
    val centralName = ObservableField(central.name)

    /** Central phone number */
    val centralPhone = ObservableField(R.string.global_phoneWithNumber.resToString(central.phone))

    /** Central has EuroBonus */
    val isWithEuroBonus = ObservableBoolean(central.hasEuroBonus)

    /** Row tapped => select Central */
    fun onClickRow() {
        // The same RoutingCentralInfo given at construction is passed on, so the receiver gets the
        // full central record rather than only its id.
        onCentralSelected.invoke(central)
    }
}
