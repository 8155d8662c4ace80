/*
 * Gives the enum serializer every PaymentTypeDto entry, with NEW_UNSUPPORTED_TYPE passed as the
 * fallback value.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.booking

import dk.pelvezo.androidbooking.serializers.EnumIgnoreUnknownSerializer

object PaymentTypeDtoSerializer : EnumIgnoreUnknownSerializer<PaymentTypeDto>(PaymentTypeDto.entries, PaymentTypeDto.NEW_UNSUPPORTED_TYPE)
