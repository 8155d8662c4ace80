/*
 * Schedules shipping of the app log as a one-time WorkManager job run by
 * AppLogShipAndroidServiceWorker.
 */
package dk.pelvezo.androidbooking.application

import android.content.Context
import android.util.Log
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.WorkManager
import dk.pelvezo.androidbooking.androidservice.AppLogShipAndroidServiceWorker
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.DEBUG

internal class DefaultAndroidWorkManager(context: Context): AndroidWorkManager {

    private val workManager = WorkManager.getInstance(context)

    override fun enqueueSendAppLog(): Operation {
        val workRequest = buildAppLogWorkRequest()
        if (DEBUG.LOG) Log.v(TAG, "Enqueuing AppLogShipment")
        // With KEEP, a request under the same unique name is dropped while one is still pending or
        // running, so repeated calls never queue duplicate shipments.
        return workManager.enqueueUniqueWork(WorkId.SendAppLog.name, ExistingWorkPolicy.KEEP, workRequest)
    }

    private fun buildAppLogWorkRequest(): OneTimeWorkRequest {
        // The input data is empty, so the worker receives no parameters.
        val data = Data.Builder()
                .build()
        return OneTimeWorkRequestBuilder<AppLogShipAndroidServiceWorker>().run {
            setInputData(data)
            build()
        }
    }

    /**
     * Enum names serve as unique work names, so renaming a constant changes the key that KEEP
     * matches against.
     */
    enum class WorkId {
        SendAppLog
    }

}
