/*
 * Holds the single TrackBooking log sub-tag, whose parent tag is LogTag.TrackBooking.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

// TrackBooking tags

enum class LogSubTagTrackBooking : LogSubTag
{
    Error;

    override val logTag: LogTag = LogTag.TrackBooking
}
