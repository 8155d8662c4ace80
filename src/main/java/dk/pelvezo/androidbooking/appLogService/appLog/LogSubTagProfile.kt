/*
 * Enumerates profile log sub-tags, and the logTag override gives every constant the parent
 * LogTag.Profile.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

enum class LogSubTagProfile : LogSubTag
{
    CoroutineSuspendSynchronizer,
    Token,
    ProfileAndSettings,
    ValidateProfile,
    LogOut,
    Campaign,
    Business,
    Civic;

    override val logTag: LogTag = LogTag.Profile
}
