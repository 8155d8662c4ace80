package dk.pelvezo.androidbooking.server.profile.apimodel.token

import kotlinx.serialization.Serializable

/**
 * The kind of user a token was issued to. No app code tells the kinds apart, so only the
 * fallback for the server's names is listed.
 */
@Serializable(with = UserTypeSerializer::class)
enum class UserType {
    NEW_UNSUPPORTED_TYPE, // This is used when the token names a type not listed here.
}
