/*
 * Models booking list rows as month headlines, day headlines or trips, all of which expose one
 * shared pickup time.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList

sealed class BookingListEntryType {
    data class HeadlineMonth(val time: Long) : BookingListEntryType()
    data class HeadlineDay(val time: Long) : BookingListEntryType()
    data class Trip(val tripData: CommonBookingListEntryTripData) : BookingListEntryType() {
        fun isCivic() = tripData is PreBookingListEntryCivicPlannedBooking
    }

    /**
     * Headlines return the timestamp they were built from, which the factories take from a trip's
     * pickupTime.
     */
    val pickupTime: Long
        get() = when (this) {
            is HeadlineMonth -> time
            is HeadlineDay -> time
            is Trip -> tripData.pickupTime
        }
}
