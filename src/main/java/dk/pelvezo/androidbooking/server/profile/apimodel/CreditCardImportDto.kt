/*
 * Describes one imported card for kotlinx.serialization; absent text fields decode as null, but
 * test has no default, so input must supply it.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel

import kotlinx.serialization.Serializable

@Serializable
data class CreditCardImportDto(
    val alias: String? = null,
    val cardNoMask: String? = null,
    val cardPrefix: String? = null,
    val expiryDate: String? = null,
    val type: String? = null,
    val encryptedTicket: String? = null,
    val test: Boolean,
)
