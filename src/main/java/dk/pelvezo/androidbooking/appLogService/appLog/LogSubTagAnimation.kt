/*
 * Animation sub-tags; logTag returns LogTag.Animation for both constants.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

enum class LogSubTagAnimation: LogSubTag {
    ModalBlur, WindowInsets, ;
    override val logTag get() = LogTag.Animation
}
