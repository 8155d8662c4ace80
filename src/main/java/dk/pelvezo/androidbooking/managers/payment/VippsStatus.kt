/*
 * Lists the outcomes of the payment flow; only Error carries data, a message, and every other case
 * is a singleton object.
 */
package dk.pelvezo.androidbooking.managers.payment

/** Status for handling vipps purchase flow */
sealed class VippsStatus {
    object Success : VippsStatus()
    object UserAbort : VippsStatus()
    object NotAvailable : VippsStatus()
    object NotInProgress : VippsStatus()
    object Handled : VippsStatus()
    class Error(val message: String) : VippsStatus()
}
