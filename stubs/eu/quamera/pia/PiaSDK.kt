// Stand-in for the PiA payment SDK's PiaSDK. There is no payment terminal here: start() runs the
// app's RegisterPaymentHandler off the UI thread, then answers the calling activity as the SDK's
// terminal would (RESULT_OK with a PiaResult in "BUNDLE_COMPLETE_RESULT") and finishes it. The result
// is never a success: the card is not charged or saved. Only tests may change that, via [terminal].
package eu.quamera.pia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import eu.quamera.pia.data.exception.PiaError
import eu.quamera.pia.data.exception.PiaErrorCode
import eu.quamera.pia.data.model.PiaResult
import eu.quamera.pia.data.model.TransactionInfo

class PiaSDK private constructor() {

    /** The terminal's verdict on a registered transaction, given the start bundle. */
    fun interface Terminal {
        fun complete(transaction: TransactionInfo, bundle: Bundle): PiaResult
    }

    fun start(activity: Activity, bundle: Bundle, handler: RegisterPaymentHandler) {
        // Only the merchant info given means "register (save) a card".
        val saveCard = !bundle.containsKey(BUNDLE_ORDER_INFO)
        Thread({
            val result = try {
                val transaction = handler.doRegisterPaymentRequest(saveCard)
                if (transaction == null) PiaResult(false, PiaError(PiaErrorCode.REQUEST_FAILED, "Registering the transaction failed"))
                else terminal.complete(transaction, bundle)
            } catch (e: Exception) {
                PiaResult(false, PiaError(PiaErrorCode.GENERIC_ERROR, e.toString()))
            }
            mainHandler.post {
                activity.setResult(Activity.RESULT_OK, Intent().putExtra(BUNDLE_COMPLETE_RESULT, result))
                activity.finish()
            }
        }, "PiaSDK-register").start()
    }

    companion object {
        private const val BUNDLE_ORDER_INFO = "BUNDLE_ORDER_INFO"
        private const val BUNDLE_COMPLETE_RESULT = "BUNDLE_COMPLETE_RESULT"
        private val mainHandler = Handler(Looper.getMainLooper())
        private val instance = PiaSDK()

        /** No card is entered on this build's terminal, so the transaction stays unpaid. */
        private val unpaidTerminal = Terminal { transaction, _ ->
            PiaResult(false, PiaError(PiaErrorCode.UNKNOWN_TERMINAL_ERROR, "Transaction ${transaction.transactionId} was not paid: no payment terminal"))
        }

        /** For tests only: how the terminal completes a transaction (default: unpaid). */
        @VisibleForTesting
        @Volatile
        var terminal: Terminal = unpaidTerminal

        fun getInstance(): PiaSDK = instance
    }
}
