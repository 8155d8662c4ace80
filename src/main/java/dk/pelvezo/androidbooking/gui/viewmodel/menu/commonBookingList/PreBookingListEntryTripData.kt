/*
 * Adapts a trip state to the shared pre-booking list row, showing the central name above the
 * pickup address with city and ordering rows by the booking's pickup time.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList

import dk.pelvezo.androidbooking.application.injection.ResourceService
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toDisplayLineWithCity
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter.model.FilterType
import dk.pelvezo.androidbooking.model.trip.TripStateInfo

data class PreBookingListEntryTripData(
    val booking: TripStateInfo,
) : CommonPreBookingListEntryData(booking.booking.pickupTime) {

    override val line1 = booking.central.name
    override fun line2(resourceService: ResourceService) = booking.booking.pickupAddressA.toDisplayLineWithCity()
    /**
     * All three price fields are null when the booking has no price with extras.
     */
    override val price = booking.booking.priceWithExtras?.amount?.toString()
    override val priceSource = booking.booking.priceWithExtras?.priceSource
    override val currency: String? = booking.booking.priceWithExtras?.currency
    override val sortKey get() = pickupTime
    override val taxifixBusiness = booking.booking.taxifixBusiness
    /**
     * A trip with a taxifix business is filtered under that business group; any other trip counts
     * as private.
     */
    override val filterType = taxifixBusiness?.let { FilterType.Business(it.toBusinessGroup()) } ?: FilterType.Private
}
