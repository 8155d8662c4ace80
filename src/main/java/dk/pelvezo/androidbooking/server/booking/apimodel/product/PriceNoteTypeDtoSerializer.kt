/*
 * Sets up EnumIgnoreUnknownSerializer for ProductPriceNoteTypeDto with all of its entries and with
 * NEW_UNSUPPORTED_TYPE as the default value.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.product

import dk.pelvezo.androidbooking.serializers.EnumIgnoreUnknownSerializer

internal object PriceNoteTypeDtoSerializer : EnumIgnoreUnknownSerializer<ProductPriceNoteTypeDto>(
    enumValues = ProductPriceNoteTypeDto.entries,
    defaultValue = ProductPriceNoteTypeDto.NEW_UNSUPPORTED_TYPE,
)
