/*
 * Binds the shared enum serializer to all DiscountSourceDto entries, passing NEW_UNSUPPORTED_TYPE
 * as its fallback value.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.product

import dk.pelvezo.androidbooking.serializers.EnumIgnoreUnknownSerializer

object DiscountSourceDtoSerializer : EnumIgnoreUnknownSerializer<DiscountSourceDto>(DiscountSourceDto.entries, DiscountSourceDto.NEW_UNSUPPORTED_TYPE)
