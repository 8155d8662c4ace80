package dk.pelvezo.androidbooking.activity

import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTag
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagActivity
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.AppComponent

/**
 * Logs the steps of one activity (or fragment) to the app log, each message prefixed with its tag
 * and id so entries of several instances can be told apart.
 */
class ActivityLogger(
    private val app: AppComponent,
    private val activityId: Int,
    private val tag: String,
    private val logTag: LogTag = LogTag.Activity,
) {
    fun getMsg(message: String): String = "$tag($activityId): $message"

    fun logLifeCycle(message: String) {
        app.appLog.trace(LogSubTagActivity.LifeCycle, getMsg(message))
    }

    fun trace(subTag: LogSubTag, message: String) {
        app.appLog.trace(subTag, getMsg(message))
    }

    fun info(message: String) {
        app.appLog.info(logTag, getMsg(message))
    }

    fun warn(message: String) {
        app.appLog.warn(logTag, getMsg(message))
    }

    /**
     * Writes to the Crashlytics trail, so the steps before a crash are reported with it.
     */
    fun logCrashlytics(tag: String, message: String) {
        app.crashlytics.log(tag, getMsg(message))
    }
}
