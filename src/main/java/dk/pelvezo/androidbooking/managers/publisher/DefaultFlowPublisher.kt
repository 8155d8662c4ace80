/*
 * Wraps a MutableSharedFlow so its owner pushes values with broadcast while all other code only
 * collects; the PublisherType chosen at construction fixes the buffer policy.
 */
package dk.pelvezo.androidbooking.managers.publisher

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class DefaultFlowPublisher<T>(type: PublisherType): FlowPublisherForOwner<T>, SharedFlow<T> {

    /**
     * CacheLast hands each new collector the latest value; NoMemory reaches only current
     * collectors, and DROP_OLDEST lets a slow one miss older values.
     */
    private val events : MutableSharedFlow <T> = when(type) {
        PublisherType.CacheLast -> MutableSharedFlow (replay = 1, onBufferOverflow =  BufferOverflow.DROP_OLDEST)
        PublisherType.NoMemory  -> MutableSharedFlow (replay = 0, extraBufferCapacity = 1, onBufferOverflow =  BufferOverflow.DROP_OLDEST)
    }

    override val replayCache: List<T>
        get() = events.replayCache

    override fun broadcast(value: T) {
        if (!events.tryEmit(value)) {
            error("Not emitted")
        }
    }

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        events.collect(collector)
    }

}
