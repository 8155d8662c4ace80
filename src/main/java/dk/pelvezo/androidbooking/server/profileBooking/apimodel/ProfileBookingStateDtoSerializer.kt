/*
 * Custom ProfileBookingStateDto serializer, given every entry plus NEW_UNSUPPORTED_TYPE as its
 * second argument.
 */
package dk.pelvezo.androidbooking.server.profileBooking.apimodel

import dk.pelvezo.androidbooking.serializers.EnumIgnoreUnknownSerializer

internal object ProfileBookingStateDtoSerializer : EnumIgnoreUnknownSerializer<ProfileBookingStateDto>(
        ProfileBookingStateDto.entries, ProfileBookingStateDto.NEW_UNSUPPORTED_TYPE)
