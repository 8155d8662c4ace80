/*
 * Runs submitted suspend actions one at a time, in the order they were submitted. Each action
 * becomes a lazily started job on an unbounded channel, and one consumer coroutine joins each job
 * in turn, which starts it. Under the instance lock, lastJob holds the newest submission and
 * lastJobExecuted the newest finished job. waitForAllJobsToFinish polls until the two match.
 */
package dk.pelvezo.androidbooking.util.coroutines.synchronization

import dk.pelvezo.androidbooking.util.coroutines.BnrDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

class CoroutineJobSerializer(dispatcher: CoroutineDispatcher = BnrDispatchers.IO_SINGLE_THREAD){

    private val channel = Channel<Job>(capacity = Int.MAX_VALUE)
    private var lastJob : Job? = null
    private var lastJobExecuted : Job? = null

    init{
        val scope = CoroutineScope(dispatcher)
        scope.launch{
            channel.consumeEach {
                it.join()
                synchronized(this@CoroutineJobSerializer) {
                    lastJobExecuted = it
                    // When the finished job is the newest submission, both fields reset to null,
                    // so the wait loop sees them as equal.
                    if(lastJob == lastJobExecuted){
                        lastJob = null
                        lastJobExecuted = null
                    }
                }
            }
        }
    }

    fun executeJobSerialized(action: suspend () -> Unit) : JobNonJoinable{
        val scope = CoroutineScope(Job())
        val job = scope.launch(start = CoroutineStart.LAZY){
            action.invoke()
        }
        synchronized(this){
            lastJob = job
        }
        // check throws IllegalStateException if the channel rejects the job.
        check(channel.trySend(job).isSuccess)
        return JobNonJoinable(job)
    }

    public suspend fun waitForAllJobsToFinish(){
        while(run{
            synchronized(this){
                lastJob != lastJobExecuted
            }
        }) {
            delay(1)
        }
    }
}
