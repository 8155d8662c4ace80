/*
 * Holds a serializable card record with masked number fragments, expiry, holder name, alias, the
 * type both as a raw string and as a CreditCardType, and ticket fields.
 */
package dk.pelvezo.androidbooking.storage.legacy.model.user

import dk.pelvezo.androidbooking.server.profile.apimodel.CreditCardType
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts input that leaves out any key: a missing id
 * becomes 0 and every other missing field becomes null.
 */
@Serializable
class LegacyProfileCreditCard(
    val id: Long = 0,
    val prefixSix: String? = null,
    val postfixFour: String? = null,
    val sixPlusFourMask: String? = null,
    val expiryMonth: String? = null,
    val expiryYear: String? = null,
    val cardholderName: String? = null,
    val alias: String? = null,
    val rawType: String? = null,
    val creditCardType: CreditCardType? = null,
    val ticketMerchant: String? = null,
    val encryptedTicket: String? = null,
)
