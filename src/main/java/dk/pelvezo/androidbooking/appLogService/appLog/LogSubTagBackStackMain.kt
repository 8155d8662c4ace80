/*
 * Main back stack sub-tags; these names repeat in other back stack enums, so logTag tells them
 * apart.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

/** [LogSubTag] list for [LogTag.BackStack_Main] */
enum class LogSubTagBackStackMain : LogSubTag {
    Animation, StateChanger, TouchBlock
    ;

    override val logTag get() = LogTag.BackStack_Main
}
