// Stand-in for the PiA payment SDK's TransactionInfo: the registered transaction and its redirect URL.
package eu.quamera.pia.data.model

class TransactionInfo(val transactionId: String, val redirectUrl: String) {
    override fun toString(): String = "TransactionInfo{transactionId='$transactionId', redirectUrl='$redirectUrl'}"
}
