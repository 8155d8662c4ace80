package rx_activity_result2

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * Invisible activity that starts the pending request for a result, hands the result to the
 * request's callbacks and finishes.
 */
class HolderActivity : Activity() {

    companion object {
        private const val REQUEST_CODE = 0x7a01

        private var request: Request? = null

        /**
         * The request that the next HolderActivity starts.
         */
        fun setRequest(request: Request) {
            this.request = request
        }
    }

    private var activeRequest: Request? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val request = request
        if (request == null) {
            finish()
            return
        }
        activeRequest = request
        // After a restore the request is already running; its result comes to onActivityResult.
        if (savedInstanceState != null) return
        try {
            if (request is RequestIntentSender) {
                startIntentSenderForResult(
                    request.intentSender, REQUEST_CODE, request.fillInIntent,
                    request.flagsMask, request.flagsValues, request.extraFlags, request.options
                )
            } else {
                startActivityForResult(request.intent, REQUEST_CODE)
            }
        } catch (e: Exception) {
            request.onResult()?.error(e)
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val request = activeRequest
        if (request != null) {
            request.onPreResult()?.response(requestCode, resultCode, data)
            request.onResult()?.response(requestCode, resultCode, data)
        }
        finish()
    }
}
