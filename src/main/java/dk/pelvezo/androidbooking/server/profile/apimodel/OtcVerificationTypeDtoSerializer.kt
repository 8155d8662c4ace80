/*
 * Binds OtcVerificationTypeDto to EnumIgnoreUnknownSerializer, passing every enum entry and
 * NEW_UNSUPPORTED_TYPE to that base serializer.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel

import dk.pelvezo.androidbooking.serializers.EnumIgnoreUnknownSerializer

object OtcVerificationTypeDtoSerializer : EnumIgnoreUnknownSerializer<OtcVerificationTypeDto>(
    OtcVerificationTypeDto.entries,
    OtcVerificationTypeDto.NEW_UNSUPPORTED_TYPE
)
