/*
 * Enumerates navigation log sub-tags, each mapped to LogTag.Navigation through the shared logTag
 * override.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

enum class LogSubTagNavigation : LogSubTag
{
    Activity,
    Root,
    Main,
    Menu,
    Modal,
    External,
    Central,
    Address,
    Verbose;

    override val logTag: LogTag = LogTag.Navigation
}
