/*
 * Lists profile-update log sub-tags, each mapped to the parent tag LogTag.ProfileUpdate.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

// Profile update tags

enum class LogSubTagProfileUpdate : LogSubTag
{
    CreditCardType,
    Refresh,
    Import,
    ;

    override val logTag: LogTag = LogTag.ProfileUpdate
}
