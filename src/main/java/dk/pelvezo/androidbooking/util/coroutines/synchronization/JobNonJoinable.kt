/*
 * Wraps a Job and exposes its state and cancel. join polls every millisecond until the job is
 * completed or cancelled instead of calling Job.join, so joining never starts a lazy job.
 */
package dk.pelvezo.androidbooking.util.coroutines.synchronization

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

public class JobNonJoinable(val job : Job) {
    public val isActive: Boolean get() = job.isActive
    public val isCompleted: Boolean get() = job.isCompleted
    public val isCancelled: Boolean get() = job.isCancelled
    private val isCompletedOrCancelled: Boolean get() = isCompleted || isCancelled
    public suspend fun join(){
        while(!isCompletedOrCancelled){
            delay(1)
        }
    }
    public fun cancel() : Unit = job.cancel()
}
