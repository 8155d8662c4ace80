/*
 * Adds a suspending await to OnCompleteCallback, declared as possibly throwing
 * CancellationException.
 */
package dk.pelvezo.androidbooking.util.coroutines.completeCallback

import kotlin.coroutines.cancellation.CancellationException

interface OnCompleteCallbackForCoroutine : OnCompleteCallback {
    @Throws(CancellationException::class)
    suspend fun await()
}
