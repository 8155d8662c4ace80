/*
 * Payment data in three cases: order id with transaction, order id alone, or nothing;
 * optionalPspOrderId gives the id for any case, null only for NoPaymentData.
 */
package dk.pelvezo.androidbooking.managers.bookingbuilder.model

sealed class PaymentTransactionData(
    val optionalPspOrderId: String?
) {
    data class Transaction(
        val pspOrderId: String,
        val transaction: String,
    ) : PaymentTransactionData(pspOrderId)

    // Holds only the PSP order id, without a transaction.
    data class PspOrderId(
        val pspOrderId: String
    ) : PaymentTransactionData(pspOrderId)

    data object NoPaymentData : PaymentTransactionData(null)

}
