package dk.pelvezo.androidbooking.server.profile.apimodel.token

import dk.pelvezo.util.MoreObjects2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 *
 * Claims of a token. The exp and iat times are in seconds since the Unix epoch.
 *
 */
@Serializable
class TokenClaims(
    val userId: Long? = null,
    @SerialName("sub") val username: String? = null,
    @SerialName("exp") private val expTime: Long,       // Unix Epoch; seconds! (Expiration time. Unix epoch)
    @SerialName("iat") private val issueTime: Long,     // Unix Epoch; seconds! (Issuance time. Unix epoch)
    @SerialName("aud") val domain: String? = null,

    @Serializable(with = dk.pelvezo.androidbooking.server.profile.apimodel.token.UserTypeSerializer::class) val userType: UserType? = null,
    val userRole: UserRole? = null,
    val tokenType: TokenType
)
{
    /**
     * The claims hold seconds, so this converts to milliseconds. Long arithmetic avoids Int
     * overflow, e.g. exp 1000 gives 1000000.
     */
    val expTimeMillis get() = expTime * 1000

    /**
     * Same seconds-to-milliseconds conversion as the expiry time, also in Long.
     */
    val issueTimeMillis get() = issueTime * 1000

    /**
     * Prints the raw second values, not the millisecond conversions.
     */
    override fun toString() =
        MoreObjects2.toStringHelper(this)
            .add("userId", userId)
            .add("username", username)
            .add("expTime", expTime)
            .add("issueTime", issueTime)
            .add("domain", domain)
            .add("userType", userType)
            .add("userRole", userRole)
            .add("tokenType", tokenType)
            .toString()
}
