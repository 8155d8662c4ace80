/*
 * Menu back stack sub-tags; same constant names as Main, told apart by LogTag.BackStack_Menu.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

/** [LogSubTag] list for [LogTag.BackStack_Menu] */
enum class LogSubTagBackStackMenu : LogSubTag {
    Animation, StateChanger, TouchBlock
    ;

    override val logTag get() = LogTag.BackStack_Menu
}
