/*
 * Fills a row that names the central of an order, together with the URL of its logo. The URL is
 * looked up through CentralLogoManager from the central's server info and identifier.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ResourceService
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.managers.centralLogo.CentralLogoManager
import dk.pelvezo.androidbooking.model.trip.CentralInfo

class MainOrderCommonInfoWithCentralIconViewModel(private val app: ViewModelComponent,
                                                  private val resourceService: ResourceService = app.resourceService,
                                                  private val centralLogoManager: CentralLogoManager = app.centralLogoManager
): ViewModel() {

    val label = ObservableField<String>()
    val details = ObservableField<String>()
    val centralUrl = ObservableField<String>()

    /**
     * With a null central, the details fall back to the centralNameMissing string and centralUrl
     * is set to null, which clears any logo URL shown before.
     */
    fun setLabelAndInfo(labelId: Int, central: CentralInfo?) {
        label.set(resourceService.getString(labelId))
        details.set(central?.name ?: resToString(R.string.MenuReceipt_centralNameMissing))
        centralUrl.set(central?.let {
            centralLogoManager.getUrl(serverInfo = central.serverInfo, central.identifier)
        })
    }
}
