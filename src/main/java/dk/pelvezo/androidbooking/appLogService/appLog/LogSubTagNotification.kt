/*
 * Enumerates notification log sub-tags, and all constants share LogTag.Notification as their
 * parent tag.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

enum class LogSubTagNotification : LogSubTag
{
    Native,
    Common,
    Queue,
    Service,
    Direct,
    AutoUpdate,
    Non_Service;

    override val logTag: LogTag = LogTag.Notification
}
