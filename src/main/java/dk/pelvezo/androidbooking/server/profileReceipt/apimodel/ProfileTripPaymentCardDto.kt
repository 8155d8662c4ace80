package dk.pelvezo.androidbooking.server.profileReceipt.apimodel

import kotlinx.serialization.Serializable

/**
 * Whatever info we got about the payment card used for the booking.
 * All fields are optional.
 * */
@Serializable
data class ProfileTripPaymentCardDto constructor(
    val cardName: String? = null,
    /** First 6 digits of the card number */
    val cardPrefix6: String? = null,
    /** Last 4 digits of the card number */
    val cardPostfix4: String? = null,
    val cardExpiryMonth: String? = null,
    val cardExpiryYear: String? = null,
){
    /**
     * Renders the card as Kotlin constructor source: each set field is wrapped in double quotes,
     * each null field prints as bare null, and trimMargin strips everything up to each '|'.
     */
    fun toStringCode(): String =
        """
            |ProfileTripPaymentCardDto(
            | cardName=${cardName?.let { "\"$it\"" } ?: "null"},
            | cardPrefix6=${cardPrefix6?.let { "\"$it\"" } ?: "null"},
            | cardPostfix4=${cardPostfix4?.let { "\"$it\"" } ?: "null"},
            | cardExpiryMonth=${cardExpiryMonth?.let { "\"$it\"" } ?: "null"},
            | cardExpiryYear=${cardExpiryYear?.let { "\"$it\"" } ?: "null"}
            |)
        """.trimMargin()
}
