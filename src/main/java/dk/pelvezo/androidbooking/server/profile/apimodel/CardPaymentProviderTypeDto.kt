/*
 * Card payment provider kinds, encoded and decoded by CardPaymentProviderTypeDtoSerializer instead
 * of the default enum serializer.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel

import kotlinx.serialization.Serializable

@Serializable(with = CardPaymentProviderTypeDtoSerializer::class)
enum class CardPaymentProviderTypeDto {
    DIBS,
    NETAX,
    DIBS_NETAX,
    NEW_UNSUPPORTED_TYPE,
    ;
}
