/*
 * Cloud push sub-tags under LogTag.CloudPush; Notification also names an ActivityService sub-tag.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

enum class LogSubTagCloudPush: LogSubTag {
    Notification,
    AppTrip,
    Civic,
    Queue,
    Unknown,
    ;
    override val logTag get() = LogTag.CloudPush
}
