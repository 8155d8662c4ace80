/*
 * Serializable result that pairs profile settings with a refresh and access token pair and an
 * optional verification type.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel

import dk.pelvezo.androidbooking.server.profile.apimodel.settings.ProfileSettingsDtoForGet
import kotlinx.serialization.Serializable

/**
 * verification is written and read through its own serializer and defaults to null, so input
 * without it still decodes.
 */
@Serializable
data class AuthTokensWithProfileDto(
    val profileSettings: ProfileSettingsDtoForGet,
    val bnrRefreshToken: String,
    val bnrAccessToken: String,
    @Serializable(with = OtcVerificationTypeDtoSerializer::class)
    val verification: OtcVerificationTypeDto? = null,
)
