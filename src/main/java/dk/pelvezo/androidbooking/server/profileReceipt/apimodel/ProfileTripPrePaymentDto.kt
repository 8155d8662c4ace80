/*
 * Carries payment-provider and card details for a trip prepayment as a kotlinx-serializable value,
 * and prints itself as a multi-line constructor call.
 */
package dk.pelvezo.androidbooking.server.profileReceipt.apimodel

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.Serializable

/**
 * Expiry month and year fall back to 0 rather than null when absent.
 */
@Serializable
data class ProfileTripPrePaymentDto(
    val pspName: String,
    val pspTransaction: String? = null,
    val customerOrder: String? = null,
    val cardPrefix: String? = null,
    val cardPostfix: String? = null,
    val cardExpiryMonth: Int = 0,
    val cardExpiryYear: Int = 0,
) : ToStringCodeable {

    /**
     * Non-null strings print quoted, null ones as bare null, and trimMargin strips everything up
     * to each leading bar.
     */
    override fun toString() = """
        |ProfileTripPrePaymentDto(
        | pspTransaction=${pspTransaction?.let { "\"$it\"" } ?: "null"},
        | pspName="$pspName",
        | customerOrder=${customerOrder?.let { "\"$it\"" } ?: "null"},
        | cardPrefix=${cardPrefix?.let { "\"$it\"" } ?: "null"},
        | cardPostfix=${cardPostfix?.let { "\"$it\"" } ?: "null"},
        | cardExpiryMonth=$cardExpiryMonth,
        | cardExpiryYear=$cardExpiryYear
        |)
    """.trimMargin()
}
