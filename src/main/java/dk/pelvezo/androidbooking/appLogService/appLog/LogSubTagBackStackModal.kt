/*
 * Modal back stack sub-tags; adds Blur to the shared set, under LogTag.BackStack_Modal.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

/** [LogSubTag] list for [LogTag.BackStack_Modal] */
enum class LogSubTagBackStackModal : LogSubTag {
    Blur, Animation, StateChanger, TouchBlock
    ;

    override val logTag get() = LogTag.BackStack_Modal
}
