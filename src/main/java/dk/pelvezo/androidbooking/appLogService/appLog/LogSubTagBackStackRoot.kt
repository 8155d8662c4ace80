/*
 * Root back stack sub-tags, matching Main's names but reporting LogTag.BackStack_Root.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

/** [LogSubTag] list for [LogTag.BackStack_Root] */
enum class LogSubTagBackStackRoot : LogSubTag {
    Animation, StateChanger, TouchBlock
    ;

    override val logTag get() = LogTag.BackStack_Root
}
