/*
 * Holds one trip's payment breakdown (amounts, currency, VAT) for kotlinx serialization, with
 * every field defaulted so missing keys still decode, and can print itself as Kotlin source that
 * rebuilds the same object.
 */
package dk.pelvezo.androidbooking.server.profileReceipt.apimodel

import kotlinx.serialization.Serializable

@Serializable
data class ProfileTripPaymentDetailsDto(
    val price: Float = 0f,
    val meterAmount: Float = 0f,
    val discount: Float = 0f,
    val extra: Float = 0f,
    val tips: Float = 0f,
    val paymentFee: Float = 0f,
    val currency: String = "",
    val vatIncluded: Boolean = false,
    val vatPercentage: Float = 0F,
    val vatAmount: Float = 0F
){
    // Renders the values in Kotlin constructor syntax
    fun toStringCode(): String {
        // trimMargin strips each leading "|" margin, and the trailing f keeps the floats valid
        // literals, so a price of 12.5 prints as price=12.5f.
        return """ProfileTripPaymentDetailsDto(
            | price=${price}f,
            | meterAmount=${meterAmount}f,
            | discount=${discount}f,
            | extra=${extra}f,
            | tips=${tips}f,
            | paymentFee=${paymentFee}f,
            | currency="$currency",
            | vatIncluded=${vatIncluded},
            | vatPercentage=${vatPercentage}f,
            | vatAmount=${vatAmount}f
            |)""".trimMargin()
    }
}
