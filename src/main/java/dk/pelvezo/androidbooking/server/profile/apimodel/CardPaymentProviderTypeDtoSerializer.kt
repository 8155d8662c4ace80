/*
 * Builds on EnumIgnoreUnknownSerializer, passing every CardPaymentProviderTypeDto entry plus
 * NEW_UNSUPPORTED_TYPE as the second argument.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel

import dk.pelvezo.androidbooking.serializers.EnumIgnoreUnknownSerializer

object CardPaymentProviderTypeDtoSerializer : EnumIgnoreUnknownSerializer<CardPaymentProviderTypeDto>(
    CardPaymentProviderTypeDto.entries,
    CardPaymentProviderTypeDto.NEW_UNSUPPORTED_TYPE
)
