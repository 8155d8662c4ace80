package dk.pelvezo.androidbooking.util.coroutines.resultCallback

import dk.pelvezo.androidbooking.coordinators.api.AutoDestroyable

/** It's like a "standard" onResultCallback.. but with cancel function */
interface OnResultCallback<T> : AutoDestroyable {

    fun sendResult(value: T)
    /**
     * Signals that no result will come, unlike an error.
     */
    fun cancel()
    fun sendError(throwable: Exception)
}
