/*
 * Builds the data-binding state for one booking list row, which is a month headline, a day
 * headline or a trip. The companion factories wrap a trip in the matching BookingListEntryType,
 * and the headline factories pass a no-op click handler. The type flags and both headline strings
 * are computed for every row. The trip text fields are filled once by init through updateContent
 * and stay empty for headlines. Row clicks reach the callback only for trips, and equality follows
 * the wrapped entry.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ResourceService
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent

class MenuCommonBookingListItemViewModel(
    app: ViewModelComponent,
    private val content: BookingListEntryType,
    private val onClickEntry: (CommonBookingListEntryTripData) -> Unit,
    private val resourceService: ResourceService = app.resourceService
) : ViewModel() {
    companion object {
        const val headlineMonthPattern = "MMMM yyyy"
        const val headlineDayPattern = "EEEE dd MMMM"
        /**
         * The line break makes the day and month render on two lines.
         */
        const val datePattern = "d.\nMMM"
        fun createHeadlineMonth(app: ViewModelComponent, trip: CommonBookingListEntryTripData) =
            MenuCommonBookingListItemViewModel(app, BookingListEntryType.HeadlineMonth(trip.pickupTime), {})
        fun createHeadlineDay(app: ViewModelComponent, trip: CommonBookingListEntryTripData) =
            MenuCommonBookingListItemViewModel(app, BookingListEntryType.HeadlineDay(trip.pickupTime), {})
        fun createTrip(app: ViewModelComponent, trip: CommonBookingListEntryTripData, onClickEntry: (CommonBookingListEntryTripData) -> Unit) =
            MenuCommonBookingListItemViewModel(app, BookingListEntryType.Trip(trip), onClickEntry)
    }

    // ViewModel state
    val isHeadlineMonth = ObservableBoolean(content is BookingListEntryType.HeadlineMonth)
    val isHeadlineDay = ObservableBoolean(content is BookingListEntryType.HeadlineDay)
    val isTrip = ObservableBoolean(content is BookingListEntryType.Trip)

    /**
     * Both headline strings are formatted for every row type, trips included, from the entry's
     * pickupTime.
     */
    val headlineMonth = ObservableField(resourceService.formatTimestamp(content.pickupTime, headlineMonthPattern))
    val headlineDay = ObservableField(resourceService.formatTimestamp(content.pickupTime, headlineDayPattern))

    /**
     * These stay empty unless the row is a trip, and only updateContent sets them.
     */
    val dateLabel = ObservableString()
    val line1 = ObservableString()
    val line2 = ObservableString()
    val price = ObservableString()
    val currency = ObservableString()
    /**
     * True only for trip rows whose data is a PreBookingListEntryCivicPlannedBooking.
     */
    val isCivic = ObservableBoolean(content is BookingListEntryType.Trip && content.isCivic())

    // ViewModel
    fun onClickRow() {
        if (content is BookingListEntryType.Trip) {
            onClickEntry(content.tripData)
        }
    }

    // ViewModel convenience funcs
    private fun updateContent(tripData: CommonBookingListEntryTripData) {
        if (content is BookingListEntryType.Trip) {
            dateLabel.set(tripData.dateLabel(resourceService))
            line1.set(tripData.line1)
            line2.set(tripData.line2(resourceService))
            // A missing price or currency becomes an empty string, so the view shows nothing
            // instead of null.
            price.set(tripData.price ?: "")
            currency.set(tripData.currency ?: "")
        }
    }

    // Equality etc
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuCommonBookingListItemViewModel) return false
        // Relies on BookingListEntryType equality: headline rows of the same kind and timestamp
        // are equal, and trip rows compare their tripData.
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int = content.hashCode()

    // Initialization
    init {
        // Init content for trip data (not headline)
        if (content is BookingListEntryType.Trip) {
            updateContent(content.tripData)
        }
    }
}
