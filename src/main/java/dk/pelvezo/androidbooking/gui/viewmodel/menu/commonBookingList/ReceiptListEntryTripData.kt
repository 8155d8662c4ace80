/*
 * Turns a finished trip receipt into a receipt list row built from its profile trip. The taximeter
 * start time serves as both pickup time and sort key. A missing central name or pickup address
 * falls back to a missing-data text, and the row shows the total price with its currency name.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ResourceService
import dk.pelvezo.androidbooking.extensions.emptyToNull
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.extensions.toDate
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter.model.FilterType
import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripReceipt

data class ReceiptListEntryTripData(
    val finishedTripReceipt: FinishedTripReceipt,
) : CommonBookingListEntryTripData {

    private val profileTrip = finishedTripReceipt.profileTrip

    override val pickupTime = profileTrip.taximeterBeginTime

    /**
     * Converted once here so the time in line2 and the date label both read this same value.
     */
    private val pickupTimeDate = pickupTime.toDate()

    override val line1 = profileTrip.centralName ?: resToString(R.string.MenuReceiptList_dataMissing)

    private val address = profileTrip.booking?.pickupAddress?.toDisplayLineReceiptMenu()?.emptyToNull()
        ?: resToString(R.string.MenuReceiptList_dataMissing)

    override fun line2(resourceService: ResourceService) =
        resToString(R.string.MenuPreBookingList_line2AddressAndTime, address, resourceService.getFormattedTime(pickupTimeDate))

    /**
     * The pattern puts the day number with a period on one line and the short month name on the
     * next.
     */
    override fun dateLabel(resourceService: ResourceService) =
        resourceService.formatDate(pickupTimeDate, "d.\nMMM")

    /**
     * The total is cut to a whole number before display, so 129.9 shows as 129.
     */
    override val price = profileTrip.paymentDetails.priceTotal.toInt().toString()

    override val priceSource = null

    override val currency = profileTrip.paymentDetails.currency.name

    override val sortKey get() = pickupTime

    override val taxifixBusiness = finishedTripReceipt.profileTrip.booking?.taxifixBusiness

    override val filterType = taxifixBusiness?.let { FilterType.Business(it.toBusinessGroup()) } ?: FilterType.Private
}
