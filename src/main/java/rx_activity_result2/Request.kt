package rx_activity_result2

import android.content.Intent

/**
 * An intent to start for a result, with the callbacks that receive it.
 */
open class Request(val intent: Intent?) {
    private var onResult: OnResult? = null
    private var onPreResult: OnPreResult<*>? = null

    fun setOnResult(onResult: OnResult) {
        this.onResult = onResult
    }

    fun setOnPreResult(onPreResult: OnPreResult<*>?) {
        this.onPreResult = onPreResult
    }

    fun onResult(): OnResult? = onResult

    fun onPreResult(): OnPreResult<*>? = onPreResult
}
