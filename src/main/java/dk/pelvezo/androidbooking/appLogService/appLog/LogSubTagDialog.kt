/*
 * Dialog sub-tags; all three constants report LogTag.Dialog as their parent tag.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

/** [LogSubTag] list for [LogTag.Dialog] */
enum class LogSubTagDialog : LogSubTag {
    MessageOfTheDay,
    AppExpired,
    ModalInfo
    ;
    override val logTag get() = LogTag.Dialog
}
