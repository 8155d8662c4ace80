/*
 * Serializable card record with number fields six, four and sixPlusFourMask, expiry, optional
 * holder and alias, and ticket data. Its card and provider types are read through their custom
 * serializers. toString prints the record as multi-line constructor-style text, and a nullable
 * extension returns that text or null.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel

import kotlinx.serialization.Serializable

@Serializable
data class CreditCardDto(
    val id: Long,
    val six: String,
    val four: String,
    val sixPlusFourMask: String,
    val expiryMonth: String,
    val expiryYear: String,
    val cardholderName: String? = null,
    val alias: String? = null,
    val type: String,
    @Serializable(with = CreditCardTypeDtoSerializer::class)
    val creditCardType: CreditCardTypeDto,
    @Serializable(with = CardPaymentProviderTypeDtoSerializer::class)
    val paymentProviderType: CardPaymentProviderTypeDto,
    val ticketMerchant: String,
    val encryptedTicket: String,
    val testCard: Boolean
) {
    override fun toString(): String {
        // Strings are quoted, and a null cardholderName or alias prints as the bare word null. id
        // gets an L suffix, and each enum prints as TypeName.ENTRY.
        return """|CreditCardDto(
            |  id=${id}L,
            |  six=${"\"$six\""},
            |  four=${"\"$four\""},
            |  sixPlusFourMask=${"\"$sixPlusFourMask\""},
            |  expiryMonth=${"\"$expiryMonth\""},
            |  expiryYear=${"\"$expiryYear\""},
            |  cardholderName=${cardholderName?.let{ "\"${it}\"" } ?: "null"},
            |  alias=${alias?.let{ "\"${it}\"" } ?: "null"},
            |  type=${"\"$type\""},
            |  creditCardType=${creditCardType::class.simpleName}.${creditCardType.name},
            |  paymentProviderType=${paymentProviderType::class.simpleName}.${paymentProviderType.name},
            |  ticketMerchant=${"\"$ticketMerchant\""},
            |  encryptedTicket=${"\"$encryptedTicket\""},
            |  testCard=$testCard,
            |)
        """.trimMargin()
    }
}

/**
 * Returns null for a null receiver, otherwise the toString text above.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun CreditCardDto?.toStringCode(): String? = this?.toString()
