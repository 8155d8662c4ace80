/*
 * Development sub-tags; both constants map to LogTag.Development through logTag.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

/** [LogSubTag] list for [LogTag.Development] */
enum class LogSubTagDevelopment : LogSubTag {
    DebugData, Toast, ;
    override val logTag get() = LogTag.Development
}
