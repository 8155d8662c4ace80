/*
 * Backs the choose-product step of a later booking, built on MainOrderParentViewModel with the
 * address, reference and campaign data passed in. It shows the fixed pickup time and an ETA equal
 * to that time plus the given ETA seconds. After each content update it switches the next button
 * to the ride-sharing variant when the selected product is an airport ride share, and taps on that
 * button go to later3Action.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.order

import androidx.databinding.ObservableBoolean
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.toCalendar
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.actions.MainOrderCommonAction
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.actions.MainOrderLater3Button
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.DateTimeViewType
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonDateTimeViewModel
import dk.pelvezo.androidbooking.managers.bookingbuilder.helper.TaxifixBusinessForBookingFlow
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductType
import dk.pelvezo.androidbooking.managers.profile.model.CampaignCode
import dk.pelvezo.androidbooking.model.DateApp
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import java.util.Calendar
import java.util.Date

class MainOrderLater3ChooseProductViewModel(
    app: ViewModelComponent,
    taxifixBusinessAccount: TaxifixBusinessForBookingFlow?,
    pickupAddress: TripBookingAddress,
    deliveryAddress: TripBookingAddress?,
    pickupTime: DateApp,
    comment: String?,
    reference: String?,
    campaignCode: CampaignCode?,
    commonAction: (MainOrderCommonAction) -> Unit,
    private val later3Action: (MainOrderLater3Button) -> Unit,
): MainOrderParentViewModel(app, true,
    taxifixBusinessAccount, pickupAddress, deliveryAddress, comment, reference, campaignCode, commonAction) {

    // Child viewmodels
    val pickupTimeViewModel: MainOrderCommonDateTimeViewModel = app.newMainOrderCommonDateTimeEtaViewModel(app,
        DateTimeViewType.DateTime, pickupTime.toLocalDateTime(),
    )
    val etaViewModel: MainOrderCommonDateTimeViewModel = app.newMainOrderCommonDateTimeEtaViewModel(app,
        DateTimeViewType.Eta, null,
    )

    // Variables
    override val hasDestination: Boolean
        get() = addressViewModel.hasDeliveryAddress.get()
    private var etaSeconds: Long? = null
    /**
     * Fixed at construction from pickupTime, so every ETA is relative to the same pickup time.
     */
    private val selectedDate: Date = pickupTime.toLocalDateTime()

    // Ui observable
    val buttonTypeIsNextRidesharing = ObservableBoolean()

    /**
     * Runs while etaSeconds is still null, so the ETA view starts with a null date. This block has
     * to stay below the properties it reads.
     */
    init {
        updateEta()
    }

    // region Ui callbacks

    fun onClickNextRideSharing() {
        later3Action(MainOrderLater3Button.NextRideSharing)
    }

    // endregion

    // region Data events

    override fun doUpdateContentInner() {
        // False when no product is selected.
        buttonTypeIsNextRidesharing.set(selectedProduct?.type == ProductType.RideShareAirPort)
    }

    fun updateEta(seconds: Long?) {
        etaSeconds = seconds
        updateEta()
    }

    private fun updateEta() {
        // E.g. a 14:00 pickup with 900 seconds gives 14:15, while null seconds give a null ETA.
        val date = etaSeconds?.let {
            selectedDate.toCalendar().apply {
                add(Calendar.SECOND, it.toInt())
            }.time
        }
        etaViewModel.updateDateTime(date)
    }

    // endregion

}
