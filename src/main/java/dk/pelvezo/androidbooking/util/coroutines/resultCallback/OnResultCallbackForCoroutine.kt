package dk.pelvezo.androidbooking.util.coroutines.resultCallback

/**
 * Result callback whose result can be awaited from a coroutine
 */
interface OnResultCallbackForCoroutine<T> : OnResultCallback<T> {

    /** Indicates whether a result has been sent */
    val isCompletedWithResult: Boolean

    /**
     * Used by client
     * Throws exception on invalid callback result (failure or cancellation)
     *
     * @see CoroutineOnResultCallback.await
     */
    suspend fun await(): T

    /**
     * Used by client
     * @see CoroutineOnResultCallback.onEachSuccess
     * */
    fun onEachSuccess(action: (T) -> Unit)
}
