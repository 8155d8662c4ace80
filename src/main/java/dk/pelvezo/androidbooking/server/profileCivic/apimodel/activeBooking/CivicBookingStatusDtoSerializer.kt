/*
 * Sets up the shared enum serializer with every status entry and NEW_UNSUPPORTED_TYPE as its
 * fallback.
 */
package dk.pelvezo.androidbooking.server.profileCivic.apimodel.activeBooking

import dk.pelvezo.androidbooking.serializers.EnumIgnoreUnknownSerializer

object CivicBookingStatusDtoSerializer: EnumIgnoreUnknownSerializer<CivicBookingStatusDto>(
    CivicBookingStatusDto.entries,
    CivicBookingStatusDto.NEW_UNSUPPORTED_TYPE,
)
