/*
 * Android API sub-tags; all three are tied to LogTag.AndroidApi through logTag.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

enum class LogSubTagAndroidApi: LogSubTag {
    PhoneHint, SmsRead, DynamicLink, ;
    override val logTag get() = LogTag.AndroidApi
}
