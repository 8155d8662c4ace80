/*
 * Sub-tags under LogTag.AccessibilityTalkBack; each constant's enum name supplies LogSubTag.name.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

enum class LogSubTagAccessibilityTalkBack: LogSubTag {
    AppOnCreate, Announce, ;
    override val logTag get() = LogTag.AccessibilityTalkBack
}
