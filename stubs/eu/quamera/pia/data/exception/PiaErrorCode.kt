// Stand-in for the PiA payment SDK's PiaErrorCode: why a payment or registration failed.
package eu.quamera.pia.data.exception

enum class PiaErrorCode {
    /** The terminal ended without completing the transaction. */
    UNKNOWN_TERMINAL_ERROR,
    /** The merchant's registration call gave no transaction. */
    REQUEST_FAILED,
    GENERIC_ERROR;

    /** The payment host's response code; none here, as no payment host is contacted. */
    fun getResponseCode(): String? = null
}
