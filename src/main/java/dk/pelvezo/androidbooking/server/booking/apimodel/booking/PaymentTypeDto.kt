/*
 * Payment types, serialized through PaymentTypeDtoSerializer, which holds NEW_UNSUPPORTED_TYPE as
 * its fallback entry.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.booking

import kotlinx.serialization.Serializable

@Serializable(with = PaymentTypeDtoSerializer::class)
enum class PaymentTypeDto {
    PAY_IN_CAR,
    TAXIFIX_BUSINESS,
    TAXIFIX_BUSINESS_CARD,
    VIPPS,
    NETAX,
    NEW_UNSUPPORTED_TYPE,
}
