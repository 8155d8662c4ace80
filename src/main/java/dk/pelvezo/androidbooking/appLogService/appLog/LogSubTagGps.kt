/*
 * GPS sub-tags; all four constants report LogTag.Gps as parent tag.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

enum class LogSubTagGps: LogSubTag {
    Permission,
    RegisterForUpdates,
    GpsUpdate,
    GoogleBugs,

    ;
    override val logTag get() = LogTag.Gps
}
