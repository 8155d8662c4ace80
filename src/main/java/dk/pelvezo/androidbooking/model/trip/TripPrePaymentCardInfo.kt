/*
 * Holds optional, serializable card details for a trip prepayment, and derives a card type and one
 * expiry string from them on each read.
 */
package dk.pelvezo.androidbooking.model.trip

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.server.profile.apimodel.CreditCardType
import kotlinx.serialization.Serializable

@Serializable
data class TripPrePaymentCardInfo(
    val rawType: String? = null,
    val sixPlusFourMask: String? = null,
    val prefixSix: String? = null,
    val postfixFour: String? = null,
    val expiryMonth: String? = null,
    val expiryYear: String? = null,
    val alias: String? = null

) : ToStringCodeable {
    /**
     * Computed on every access from rawType through CreditCardType.forValue, so changing rawType
     * in a copy changes the result.
     */
    val cardType: CreditCardType
        get() =
            CreditCardType.forValue(rawType)

    /**
     * Puts the year first and the month after it, with no separator, and gives null unless both
     * parts are present.
     */
    val cardExpDate: String?
        get() = if (expiryYear != null && expiryMonth != null) expiryYear + expiryMonth else null

    /**
     * trimMargin cuts each line up to its leading pipe; non-null values appear in quotes and nulls
     * as bare null.
     */
    override fun toString(): String = """
            |TripPrePaymentCardInfo(
            |    rawType=${rawType?.let { "\"$it\"" } ?: "null"},
            |    sixPlusFourMask=${sixPlusFourMask?.let { "\"$it\"" } ?: "null"},
            |    prefixSix=${prefixSix?.let { "\"$it\"" } ?: "null"},
            |    postfixFour=${postfixFour?.let { "\"$it\"" } ?: "null"},
            |    expiryMonth=${expiryMonth?.let { "\"$it\"" } ?: "null"},
            |    expiryYear=${expiryYear?.let { "\"$it\"" } ?: "null"},
            |    alias=${alias?.let { "\"$it\"" } ?: "null"},
            |)""".trimMargin()
}
