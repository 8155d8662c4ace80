package dk.pelvezo.androidbooking.coordinators.api

import kotlinx.coroutines.Job

/**
 * Wraps a job so that destroying it cancels the job.
 */
class JobAutoDestroyable(val job: Job) : AutoDestroyable {
    override fun onDestroy() {
        job.cancel()
    }
}
