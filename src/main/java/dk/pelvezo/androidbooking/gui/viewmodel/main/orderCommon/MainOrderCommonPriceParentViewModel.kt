/*
 * Shows the price card while either the price child or the campaign code child is visible. It does
 * this by listening to both children's visible fields and recomputing its own. Campaign code
 * updates are forwarded unchanged to the campaign code child.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

import dk.pelvezo.androidbooking.extensions.addOnChangeListener
import dk.pelvezo.androidbooking.managers.profile.model.CampaignCode

class MainOrderCommonPriceParentViewModel(
    val priceViewModel: MainOrderCommonPriceViewModel,
    val campaignCodeViewModel: MainOrderCommonCampaignCodeViewModel
) : ViewModel() {

    // Observable(bound) properties and fields
    val visible = ObservableBoolean()


    init {
        // Observe 'visible' field changes - to also update 'visible' of whole card..
        priceViewModel.visible.addOnChangeListener { doUpdateVisible(isPriceVisible = it) }
        campaignCodeViewModel.visible.addOnChangeListener { doUpdateVisible(isCampaignCodeVisible = it) }
        // This initial sync is needed because the listeners only fire on later changes. For
        // example, a hidden price with a visible campaign code makes the card visible.
        doUpdateVisible()
    }

    // MARK: - Update methods

    private fun doUpdateVisible(isPriceVisible: Boolean = priceViewModel.visible.get(), isCampaignCodeVisible: Boolean = campaignCodeViewModel.visible.get()) {
        visible.set(isPriceVisible || isCampaignCodeVisible)
    }

    fun updateCampaignCode(campaignCode: CampaignCode?) {
        campaignCodeViewModel.updateValue(campaignCode)
    }
}
