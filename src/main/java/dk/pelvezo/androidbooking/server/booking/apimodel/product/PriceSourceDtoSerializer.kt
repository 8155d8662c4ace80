/*
 * Sets up EnumIgnoreUnknownSerializer for PriceSourceDto with every entry and with
 * NEW_UNSUPPORTED_TYPE as its default value.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.product

import dk.pelvezo.androidbooking.serializers.EnumIgnoreUnknownSerializer

internal object PriceSourceDtoSerializer : EnumIgnoreUnknownSerializer<PriceSourceDto>(
    enumValues = PriceSourceDto.entries,
    defaultValue = PriceSourceDto.NEW_UNSUPPORTED_TYPE,
)
