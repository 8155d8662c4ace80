/*
 * Analytics sub-tags; both constants report LogTag.Analytics as their parent tag.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

enum class LogSubTagAnalytics: LogSubTag {
    Event, NameTooLong, ;
    override val logTag get() = LogTag.Analytics
}
