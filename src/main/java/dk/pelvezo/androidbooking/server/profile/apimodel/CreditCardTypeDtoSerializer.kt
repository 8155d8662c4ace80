/*
 * Binds CreditCardTypeDto's entries to a shared enum serializer, with UNKNOWN as the fallback for
 * unrecognized input.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel

import dk.pelvezo.androidbooking.serializers.EnumIgnoreUnknownSerializer

object CreditCardTypeDtoSerializer : EnumIgnoreUnknownSerializer<CreditCardTypeDto>(CreditCardTypeDto.entries, CreditCardTypeDto.UNKNOWN)
