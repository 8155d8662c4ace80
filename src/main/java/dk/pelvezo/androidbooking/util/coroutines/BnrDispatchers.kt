/*
 * Holds shared coroutine dispatchers: one wrapping an executor from ThreadPools, one wrapping its
 * own fixed pool, and the library's Default.
 */
package dk.pelvezo.androidbooking.util.coroutines

import dk.pelvezo.androidbooking.util.rxjava.ThreadPools
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

object BnrDispatchers {
    val IO_SINGLE_THREAD: ExecutorCoroutineDispatcher = ThreadPools.SINGLE_THREAD_CHECKSTATE_NET_IO.asCoroutineDispatcher()
    /**
     * A fixed pool of one thread runs the tasks sent to this dispatcher one at a time.
     */
    val appLogSingleThread: ExecutorCoroutineDispatcher = Executors.newFixedThreadPool(1).asCoroutineDispatcher()
    val Default: CoroutineDispatcher = Dispatchers.Default
}
