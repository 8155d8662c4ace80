/*
 * Runs the given action directly on the caller's thread for every sendResult; cancel, sendError
 * and onDestroy do nothing.
 */
package dk.pelvezo.androidbooking.util.coroutines.resultCallback

class SimpleOnResultCallback<T>(
    private val onResultAction: (T) -> Unit
) : OnResultCallback<T> {

    override fun sendResult(value: T) = onResultAction(value)
    override fun cancel() {}
    override fun sendError(throwable: Exception) {}
    override fun onDestroy() {}
}
