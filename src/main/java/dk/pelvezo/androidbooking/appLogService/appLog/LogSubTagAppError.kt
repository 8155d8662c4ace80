/*
 * App error sub-tags; each reports LogTag.AppError, and its constant name serves as
 * LogSubTag.name.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

enum class LogSubTagAppError: LogSubTag {
    MapLocked,
    ErrorService,
    Profile,
    TrackTrip,
    Manager,
    AndroidServices,

    InvestigateBookingBuildingCoordinatorLifeCycle,

    ;
    override val logTag get() = LogTag.AppError
}
