/*
 * Deep link sub-tags; each constant reports LogTag.DeepLink as its parent.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

enum class LogSubTagDeepLink: LogSubTag {
    Activity, Vipps, Book, Business, Civic, OtcEmail, Unknown, ;
    override val logTag get() = LogTag.DeepLink
}
