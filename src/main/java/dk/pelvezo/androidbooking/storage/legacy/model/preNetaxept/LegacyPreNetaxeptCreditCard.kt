/*
 * Serializable card record of masked number parts, expiry, type data and an encrypted ticket.
 */
package dk.pelvezo.androidbooking.storage.legacy.model.preNetaxept

import dk.pelvezo.androidbooking.server.profile.apimodel.CreditCardType
import kotlinx.serialization.Serializable

/**
 * Decoding fails when any field without a default is missing; an absent id becomes 0, and an
 * absent cardholderName or alias becomes null.
 */
@Serializable
class LegacyPreNetaxeptCreditCard(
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
    val ticketMerchant: String,
    val encryptedTicket: String
)
