/*
 * Back stack sub-tags with one constant, reporting LogTag.BackStack_Common as parent.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

/** [LogSubTag] list for [LogTag.BackStack_Common] */
enum class LogSubTagBackStackCommon : LogSubTag {
    TouchBlock
    ;

    override val logTag get() = LogTag.BackStack_Common
}
