/*
 * Runs a storage load action on a coroutine on the IO dispatcher and logs any exception it throws
 * instead of letting it escape.
 */
package dk.pelvezo.androidbooking.storage.helper

import android.util.Log
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.util.AssertThread
import dk.pelvezo.androidbooking.util.task.StackTraceFixer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object CacheCommonHelper {

    fun initializeInBackground(appLog: AppLog, content: String, action: suspend () -> Unit) {
        // Created before launching, so it is made on the caller's thread rather than inside the
        // coroutine.
        val stackTraceFixer = StackTraceFixer()
        // A new scope with no parent, so the call returns at once and nothing awaits or cancels
        // the load.
        CoroutineScope(Dispatchers.IO).launch {
            AssertThread.nonUi()
            try {
                if (DEBUG.LOG) Log.d(TAG, "CacheCommonHelper.initializeInBackground load $content (thread: ${Thread.currentThread().name})")
                action()
            } catch (e: Exception) {
                val exception = AppLogReportException("Load '$content' storage failed", e)
                appLog.error(LogTag.Serializer, stackTraceFixer.appendToException(exception)) {
                    logCrashlytics()
                }
            }
        }
    }

}
