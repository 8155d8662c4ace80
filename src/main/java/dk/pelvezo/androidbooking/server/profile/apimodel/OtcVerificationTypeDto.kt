/*
 * Names the channels, SMS or email, through which a one-time code was verified, plus a catch-all
 * value.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel

import kotlinx.serialization.Serializable

@Serializable(with = OtcVerificationTypeDtoSerializer::class)
enum class OtcVerificationTypeDto {
    OTC_VERIFIED_BY_SMS,
    OTC_VERIFIED_BY_EMAIL,
    NEW_UNSUPPORTED_TYPE,
}
