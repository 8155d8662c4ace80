/*
 * Holds a saved payment card as a serializable value and derives display strings from it: a masked
 * card number, expiry text in two layouts, a short label and a full field dump. Equality and
 * hashing use only the numeric id, so two instances with different card details but the same id
 * count as the same card.
 */
package dk.pelvezo.androidbooking.managers.profile.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.extensions.toNonNull
import dk.pelvezo.androidbooking.server.profile.apimodel.CreditCardType
import dk.pelvezo.util.StringUtil
import kotlinx.serialization.Serializable

@Serializable
data class CreditCard(
    val id: Long = 0L,
    val prefixSix: String,
    val postfixFour: String,
    val sixPlusFourMask: String,
    val expiryMonth: String,
    val expiryYear: String,
    val cardholderName: String? = null,
    val alias: String? = null,
    val rawType: String,
    val creditCardType: CreditCardType,
    val paymentProviderType: CardPaymentProviderType,
    val ticketMerchant: String,
    val encryptedTicket: String,
    val testCard: Boolean
) : ToStringCodeable {

    /**
     * The year comes first and the month follows, with no separator between them.
     */
    val expiryDate: String get() = expiryYear + expiryMonth
    val cardNumberWithSpaces: String get() {
        // For example, prefix "123456" and mask "123456XXXXXX1234" become "******1234" after the
        // prefix is cut off, and that is then joined back onto the prefix and handed to the space
        // inserter.
        return if (sixPlusFourMask.length > prefixSix.length) {
            val maskOfPostFour = sixPlusFourMask
                .replace("X".toRegex(), "*")
                .substring(prefixSix.length)
            StringUtil.spaceInserter(prefixSix + maskOfPostFour, 4, " ")
        } else {
            // If the mask is no longer than the prefix, the whole mask is shown with each X turned
            // into an asterisk.
            sixPlusFourMask.toNonNull().replace("X".toRegex(), "*")
        }
    }

    /**
     * The order is month, then separator, then year, which is the reverse of expiryDate.
     */
    fun getCardExpDateWithSeparator(separator: String): String {
        return (
            if (expiryMonth != null && expiryYear != null) {
                expiryMonth + separator + expiryYear
            } else {
                null
            }
        ).orEmpty()
    }

    /**
     * Equality/hashCode using 'id' as the unique identifier
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as CreditCard
        // Any two cards left at the default id of 0 compare equal, whatever their other fields.
        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    /**
     * Shows the raw type and the quoted last four digits, plus a TestCard marker on test cards.
     */
    fun toStringShort(): String {
        return "($rawType ***${postfixFour?.let { "\"$it\"" } ?: "null"}${
            if (testCard) " TestCard" else ""
        })"
    }

    /**
     * trimMargin strips each line up to and including its pipe, so the output lists one field per
     * line.
     */
    override fun toString(): String = """CreditCard(
            | id=${id}L,
            | prefixSix=${prefixSix?.let { "\"$it\"" } ?: "null"},
            | postfixFour=${postfixFour?.let { "\"$it\"" } ?: "null"},
            | sixPlusFourMask=${sixPlusFourMask?.let { "\"$it\"" } ?: "null"},
            | expiryMonth=${expiryMonth?.let { "\"$it\"" } ?: "null"},
            | expiryYear=${expiryYear?.let { "\"$it\"" } ?: "null"},
            | cardholderName=${cardholderName?.let { "\"$it\"" } ?: "null"},
            | alias=${alias?.let { "\"$it\"" } ?: "null"},
            | rawType=${rawType?.let { "\"$it\"" } ?: "null"},
            | creditCardType=${creditCardType.toStringCode()},
            | paymentProviderType=${paymentProviderType.toStringCode()},
            | ticketMerchant=${ticketMerchant?.let { "\"$it\"" } ?: "null"},
            | encryptedTicket=${encryptedTicket?.let { "\"$it\"" } ?: "null"},
            | testCard=${testCard}
            |)""".trimMargin()
}
