/*
 * Enumerates trip-update log sub-tags, including the coordinator, storage and manager entries, all
 * reporting LogTag.TripUpdate as their parent tag.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

// Trip update tags

enum class LogSubTagTripUpdate : LogSubTag
{
    HomeSafeAlert,
    Civic,
    Track,
    CheckState,
    RideShare,
    ShowTripEnded,

    ReceiptCoordinator,
    TrackCoordinator,
    MainCoordinator,
    Storage,
    Manager,
    ;

    override val logTag: LogTag = LogTag.TripUpdate
}
