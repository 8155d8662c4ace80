/*
 * Holds one prepayment record: a required provider name, optional transaction, order and card
 * strings, and integer card expiry fields that default to 0, with a readable multi-line toString.
 */
package dk.pelvezo.androidbooking.managers.profileTrip.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.Serializable

/**
 * The generated serializer needs only pspName when decoding, since every other property has a
 * default.
 */
@Serializable
data class PrePayment(
    val pspName: String,
    val pspTransaction: String? = null,
    val customerOrder: String? = null,
    val cardPrefix: String? = null,
    val cardPostfix: String? = null,

    val cardExpiryMonth: Int = 0,
    val cardExpiryYear: Int = 0,

) : ToStringCodeable {
    // Multi-line form with string values quoted, null values written as null
    override fun toString(): String {
        // trimMargin cuts each line up to its bar, so fields print indented by three spaces; with
        // only pspName "a" set, the output includes pspTransaction=null and cardExpiryMonth=0.
        return """PrePayment(
            |   pspName=${"\"$pspName\""},
            |   pspTransaction=${pspTransaction?.let { "\"$it\"" } ?: "null"},
            |   customerOrder=${customerOrder?.let { "\"$it\"" } ?: "null"},
            |   cardPrefix=${cardPrefix?.let { "\"$it\"" } ?: "null"},
            |   cardPostfix=${cardPostfix?.let { "\"$it\"" } ?: "null"},
            |   cardExpiryMonth=$cardExpiryMonth,
            |   cardExpiryYear=$cardExpiryYear,
            |)""".trimMargin()
    }
}
