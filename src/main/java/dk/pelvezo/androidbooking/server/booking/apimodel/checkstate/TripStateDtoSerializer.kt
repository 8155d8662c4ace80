/*
 * Binds the shared enum serializer to TripStateDto, passing all entries and NEW_UNSUPPORTED_TYPE.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.checkstate

import dk.pelvezo.androidbooking.serializers.EnumIgnoreUnknownSerializer

object TripStateDtoSerializer : EnumIgnoreUnknownSerializer<TripStateDto>(
  TripStateDto.entries,
  TripStateDto.NEW_UNSUPPORTED_TYPE,
)
