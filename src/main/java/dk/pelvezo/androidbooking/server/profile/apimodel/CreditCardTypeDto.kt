/*
 * Card types in serialized data, decoded by a custom serializer that is given UNKNOWN as its
 * fallback.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel

import kotlinx.serialization.Serializable

@Serializable(with = CreditCardTypeDtoSerializer::class)
enum class CreditCardTypeDto {
    AMERICAN_EXPRESS,
    DANKORT,
    VISA_DANKORT,
    VISA,
    VISA_ELECTRON,
    MAESTRO,
    MASTERCARD,
    JCB,
    DINERS,
    UNKNOWN
}
