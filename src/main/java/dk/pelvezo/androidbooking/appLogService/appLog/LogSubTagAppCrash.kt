/*
 * App crash sub-tags; each constant's parent tag is LogTag.AppCrash.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

enum class LogSubTagAppCrash: LogSubTag {
    Known, Known_Huawei,
    Known_GoogleAppTest,
    New_Unknown,
    ;
    override val logTag get() = LogTag.AppCrash
}
