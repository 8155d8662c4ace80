/*
 * Navigation-tagged log helpers for GUI interactions and clicks, built as AppLog extensions,
 * mostly at debug level, with the back stack name as sub-tag where one is given. The last three
 * functions do not log at once: they return builder actions that other log calls can take.
 */
package dk.pelvezo.androidbooking.coordinators.api

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.AppLogBuilder
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.coordinators.backstack.BackStackName
import dk.pelvezo.androidbooking.coordinators.backstack.ScreenBackStack
import dk.pelvezo.androidbooking.gui.viewmodel.main.ScreenKey

fun AppLog.logGuiInteraction(element: String, info: String) {
    debug(LogTag.Navigation, "${element}: $info")
}

/**
 * extraInfo goes only into the message text, and no extra1 field is set.
 */
fun AppLog.logClick(screenKey: ScreenKey, button: Any, backstackName: BackStackName, extraInfo: String) {
    debug(LogTag.Navigation, "${screenKey.name}: Click button: ${button} - $extraInfo")
        {
            withSubTag(backstackName.name)
        }
}

fun AppLog.logClick(screenKey: ScreenKey, button: Any, backstackName: BackStackName) =
    logClick(screenKey.name, button, backstackName)

/**
 * Besides the sub-tag, the button's text is stored as extra1, so a click can be found by button.
 */
fun AppLog.logClick(tag: String, button: Any, backstackName: BackStackName) {
    debug(LogTag.Navigation, "${tag}: Click button: ${button}")
        {
            withSubTag(backstackName.name)
            withExtra1(button.toString())
        }
}

/**
 * Same message as logClick, but logged at info level and with no extra1.
 */
fun AppLog.logClickAsInfo(tag: String, button: Any, backstackName: BackStackName) {
    info(LogTag.Navigation, "${tag}: Click button: ${button}")
        {
            withSubTag(backstackName.name)
        }
}

fun AppLog.logBackButton(screen: String, button: Any, backstackName: BackStackName) {
    debug(LogTag.Navigation, "${screen}: Back button: ${button}")
        {
            withSubTag(backstackName.name)
        }
}

/**
 * The builder action of [logClick], for the log calls that take one.
 */
fun logClick(backstackName: BackStackName, button: Any): AppLogBuilder.() -> Unit =
    LogClick(backstackName, button)

/**
 * On the JVM this extension and the top-level logClick above both become a static
 * logClick(BackStackName, Object), so the JvmName is needed to avoid a signature clash.
 */
@JvmName("logClickOf")
infix fun BackStackName.logClick(button: Any): AppLogBuilder.() -> Unit = logClick(this, button)

/**
 * Uses the stack's own name as the sub-tag.
 */
fun ScreenBackStack<*, *>.logClick(button: Any): AppLogBuilder.() -> Unit = logClick(name, button)
