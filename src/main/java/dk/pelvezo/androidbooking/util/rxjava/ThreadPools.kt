package dk.pelvezo.androidbooking.util.rxjava

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadPools {

    // Bruges til netværk, men uden begrænsning på antal af tråde
    private val NETWORK_EXECUTOR: ExecutorService = Executors.newCachedThreadPool()
    private val CPU_COUNT = Runtime.getRuntime().availableProcessors()

    // Til check state kald - en enkelt tråd
    val SINGLE_THREAD_CHECKSTATE_NET_IO: ExecutorService = Executors.newFixedThreadPool(1)

    // Fast pulje på 5 tråde til IO
    val IO: ExecutorService = Executors.newFixedThreadPool(5)
}
