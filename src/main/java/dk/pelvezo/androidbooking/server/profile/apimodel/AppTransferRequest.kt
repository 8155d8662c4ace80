/*
 * Serializable payload carrying email, phone, names and two refresh/access token pairs;
 * profileRefreshToken is the only property that can't be null.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel

import kotlinx.serialization.Serializable

@Serializable
class AppTransferRequest(
    val email: String?,
    val taxifixRefreshToken: String?,
    val taxifixAccessToken: String?,
    val profileRefreshToken: String,
    val profileAccessToken: String?,
    val phone: String?,
    val phoneToken: String?,
    val firstName: String?,
    val lastName: String?
)
