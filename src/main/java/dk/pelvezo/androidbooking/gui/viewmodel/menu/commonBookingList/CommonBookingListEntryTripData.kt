/*
 * Defines what every trip row in a booking list provides: display lines, pricing, business data
 * and filter type, with rows ordered by sortKey.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList

import dk.pelvezo.androidbooking.application.injection.ResourceService
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter.model.FilterType
import dk.pelvezo.androidbooking.model.trip.PriceSource
import dk.pelvezo.androidbooking.model.trip.TripBookingTaxifixBusiness

interface CommonBookingListEntryTripData : Comparable<CommonBookingListEntryTripData> {
    /**
     * The labels that need localised text take the ResourceService, while line1 is a plain value.
     */
    fun dateLabel(resourceService: ResourceService): String
    fun line2(resourceService: ResourceService): String
    val line1: String
    val pickupTime: Long
    /**
     * compareTo orders rows by this value, which is separate from pickupTime, the value that
     * drives the date headlines.
     */
    val sortKey: Long
    val price: String?
    val currency: String?
    val priceSource: PriceSource?
    val taxifixBusiness: TripBookingTaxifixBusiness?
    val filterType: FilterType

    override fun compareTo(other: CommonBookingListEntryTripData) = sortKey.compareTo(other.sortKey)
}
