package dk.pelvezo.androidbooking.activity

/**
 * A calendar event to offer the user; times in epoch milliseconds.
 */
data class CalendarEntry(
    val title: String,
    val eventStart: Long,
    val eventEnd: Long,
    val description: String,
    val location: String,
)
