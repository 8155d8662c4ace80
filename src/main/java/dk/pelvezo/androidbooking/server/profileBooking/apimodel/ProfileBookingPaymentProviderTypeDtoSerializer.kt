/*
 * Serializer for the payment provider enum: it hands every enum entry to
 * EnumIgnoreUnknownSerializer and gives NEW_UNSUPPORTED_TYPE as the fallback value.
 */
package dk.pelvezo.androidbooking.server.profileBooking.apimodel

import dk.pelvezo.androidbooking.serializers.EnumIgnoreUnknownSerializer

object ProfileBookingPaymentProviderTypeDtoSerializer : EnumIgnoreUnknownSerializer<ProfileBookingPaymentProviderTypeDto>(
    ProfileBookingPaymentProviderTypeDto.entries,
    ProfileBookingPaymentProviderTypeDto.NEW_UNSUPPORTED_TYPE,
)
