/*
 * Adapts a civic planned booking to the shared pre-booking list row, with the customer name above
 * the organisation name and the departure time used as both pickup time and sort key.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList

import dk.pelvezo.androidbooking.application.injection.ResourceService
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter.model.FilterType
import dk.pelvezo.androidbooking.managers.profileCivic.model.plannedBooking.CivicPlannedBooking
import dk.pelvezo.androidbooking.model.trip.TripBookingTaxifixBusiness

data class PreBookingListEntryCivicPlannedBooking(
    val booking: CivicPlannedBooking,
) : CommonPreBookingListEntryData(booking.departureTime) {

    override val line1 = booking.customerName
    override fun line2(resourceService: ResourceService) = booking.organisationName
    /**
     * Civic planned bookings carry no price here, so price, source and currency all stay null.
     */
    override val price = null
    override val priceSource = null
    override val currency = null
    override val sortKey get() = pickupTime
    override val taxifixBusiness: TripBookingTaxifixBusiness? = null
    override val filterType = FilterType.Civic(booking.customerName)
}
