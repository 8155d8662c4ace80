/*
 * Declares completion and cancellation signals for a callback that is also AutoDestroyable.
 */
package dk.pelvezo.androidbooking.util.coroutines.completeCallback

import dk.pelvezo.androidbooking.coordinators.api.AutoDestroyable

interface OnCompleteCallback : AutoDestroyable {
    fun onComplete()
    fun onCancel()
}
