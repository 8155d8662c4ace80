/*
 * Lets a coroutine suspend in await until onComplete signals through a one-slot channel, or until
 * onCancel cancels that channel.
 */
package dk.pelvezo.androidbooking.util.coroutines.completeCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class CoroutineOnCompleteCallback : OnCompleteCallbackForCoroutine {
    private var complete = false
    private val channel = Channel<Unit>(capacity = 1)

    override fun onComplete() {
        complete = true
        // The send runs in its own coroutine, so onComplete never suspends its caller.
        CoroutineScope(Dispatchers.Unconfined).launch { channel.send(Unit) }
    }

    override fun onCancel() {
        channel.cancel()
    }

    override suspend fun await() {
        channel.receive()
    }

    /**
     * Cancels only when onComplete was never called.
     */
    override fun onDestroy() {
        if (complete.not()) {
            onCancel()
        }
    }
}
