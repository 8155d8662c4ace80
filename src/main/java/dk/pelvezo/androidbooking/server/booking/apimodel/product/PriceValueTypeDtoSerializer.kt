/*
 * Sets up EnumIgnoreUnknownSerializer for PriceValueTypeDto with every entry and with
 * NEW_UNSUPPORTED_TYPE as its default value.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.product

import dk.pelvezo.androidbooking.serializers.EnumIgnoreUnknownSerializer

internal object PriceValueTypeDtoSerializer : EnumIgnoreUnknownSerializer<PriceValueTypeDto>(
    enumValues = PriceValueTypeDto.entries,
    defaultValue = PriceValueTypeDto.NEW_UNSUPPORTED_TYPE,
)
