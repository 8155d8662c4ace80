package rx_activity_result2

import android.content.Intent

/**
 * Receives the outcome of a request started by HolderActivity: the activity result, or the error
 * that kept the request from starting.
 */
interface OnResult {
    fun response(requestCode: Int, resultCode: Int, data: Intent?)

    fun error(throwable: Throwable)
}
