/*
 * Single-entry sub-tag list whose parent tag is LogTag.CloudToken.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

enum class LogSubTagCloudToken: LogSubTag {
    TokenUpdate,
    ;
    override val logTag get() = LogTag.CloudToken
}
