/*
 * Holds the logo URL and name shown for one Central in the modal's list. Both are read once at
 * construction, so a changed Central needs a new item view model.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusCentrals

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.managers.centralLogo.CentralLogoManager
import dk.pelvezo.androidbooking.managers.profile.model.Central

class ModalEuroBonusShowCentralListItemViewModel(app: ViewModelComponent, central: Central, centralLogoManager: CentralLogoManager = app.centralLogoManager) :
        ViewModel() {
    val centralUrl = ObservableField(centralLogoManager.getUrl(central.serverInfo, central.id))
    val centralName = ObservableField(central.name)
}
