/*
 * Suspends callers of await until the ready flag is true. Setting ready to true launches a guarded
 * send into a one-slot channel to wake a waiter. Setting it to false first calls cancel on the
 * guard.
 */
package dk.pelvezo.androidbooking.util.coroutines.completeCallback

import dk.pelvezo.androidbooking.util.coroutines.guard.CoroutineGuardWithoutLifecycle
import dk.pelvezo.androidbooking.util.coroutines.guard.GuardType
import dk.pelvezo.androidbooking.util.coroutines.guard.coroutineGuardWithoutLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel

class CoroutineWaitForReadyCallback {
    @Volatile
    private var isReady = false

    private val waitForReadyChannel = Channel<Unit>(capacity = 1)
    private var jobGuardCancelLast: CoroutineGuardWithoutLifecycle = coroutineGuardWithoutLifecycle(
        GuardType.CancelLast, Dispatchers.Unconfined
    )

    var ready: Boolean
        get() = isReady
        set(value) {
            if (value.not()) {
                jobGuardCancelLast.cancel()
            }
            isReady = value
            // The send runs under the guard with the Unconfined dispatcher, so the setter itself
            // does not suspend.
            if (value) jobGuardCancelLast.launchGuardedWithoutLifecycle {
                waitForReadyChannel.send(Unit)
            }
        }

    suspend fun await() {
        // The flag is checked again after each wake, so a signal left over from an earlier true
        // does not end the wait while ready is false.
        while (isReady.not()) {
            waitForReadyChannel.receive()
        }
    }
}
