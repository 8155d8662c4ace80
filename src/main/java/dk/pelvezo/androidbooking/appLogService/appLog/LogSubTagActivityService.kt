package dk.pelvezo.androidbooking.appLogService.appLog

/**
 * [LogSubTag] list for [LogTag.ActivityService]
 * eg. For Notification under Activity, 'ActivityService'->'Notification'
 */
enum class LogSubTagActivityService : LogSubTag {
    Contact,
    /**
     * Notification also exists in LogSubTagCloudPush; logTag keeps the two distinct.
     */
    Notification,
    ;
    override val logTag get() = LogTag.ActivityService
}
