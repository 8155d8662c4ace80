/*
 * Holds one central as observable row fields. The logo URL comes from the central logo manager,
 * keyed by the central's server info and id, next to its name and phone.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxiCardCentrals

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.managers.centralLogo.CentralLogoManager
import dk.pelvezo.androidbooking.managers.profile.model.ProfileCentralInfo

/**
 * The logo manager defaults to the one held by the app component and can be passed in instead.
 */
class ModalTaxiCardShowCentralsViewModelListItemViewModel(
    app: ViewModelComponent,
    central: ProfileCentralInfo,
    centralLogoManager: CentralLogoManager = app.centralLogoManager
) : ViewModel() {

    /**
     * Each field is read once at construction, so later changes to the central do not reach the
     * row.
     */
    val centralUrl = ObservableField(centralLogoManager.getUrl(central.serverInfo, central.id))
    val centralName = ObservableField(central.name)
    val centralPhone = ObservableField(central.phone)
}
