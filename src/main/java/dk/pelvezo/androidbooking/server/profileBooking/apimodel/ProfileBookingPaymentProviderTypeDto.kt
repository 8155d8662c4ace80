package dk.pelvezo.androidbooking.server.profileBooking.apimodel

import kotlinx.serialization.Serializable

/**
 * Decoding goes through the custom serializer so NEW_UNSUPPORTED_TYPE can stand in for names not
 * listed here.
 */
@Serializable(with = ProfileBookingPaymentProviderTypeDtoSerializer::class)
enum class ProfileBookingPaymentProviderTypeDto {
    VIPPS,
    NETAX,
    DIBS,
    TAXINET,
    TAXIFIX_BUSINESS,
    TAXIFIX_BUSINESS_CARD,
    NEW_UNSUPPORTED_TYPE, // This is used when the ProfileBooking server returns an unknown type.
}
