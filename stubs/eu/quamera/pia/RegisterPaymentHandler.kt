// Stand-in for the PiA payment SDK's RegisterPaymentHandler: the app's hook that registers the
// transaction with its server (called off the UI thread).
package eu.quamera.pia

import eu.quamera.pia.data.model.TransactionInfo

interface RegisterPaymentHandler {
    fun doRegisterPaymentRequest(saveCard: Boolean): TransactionInfo?
}
