package dk.pelvezo.androidbooking.managers.bookingbuilder

/**
 * The total price of a booking: the product price plus its selected extras.
 */
data class BookingPriceInfo(
    val amount: Int,
    val currency: String
)
