package dk.pelvezo.androidbooking.util.coroutines.synchronization

import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTag
import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs suspend blocks one at a time: a block waits until the blocks started before it have
 * finished, then runs and returns its result.
 */
class CoroutineSuspendSynchronizer(app: AppLogComponent, private val logSubTag: LogSubTag) {
    private val appLog = app.appLog
    private val mutex = Mutex()

    suspend fun <T> executeWhenOtherJobsHasFinished(block: suspend () -> T): T {
        if (mutex.isLocked) {
            appLog.trace(logSubTag, "CoroutineSuspendSynchronizer: waiting for running job")
        }
        return mutex.withLock { block() }
    }
}
