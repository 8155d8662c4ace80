/*
 * Serializable record holding a server's identifier, domain and port, with a toString that prints
 * the values in a constructor-call layout.
 */
package dk.pelvezo.androidbooking.server.profileBooking.apimodel

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.Serializable

@Serializable
data class BookingServerInfoDto constructor(
    val serverIdentifier: Int,
    val domain: String,
    val port: Int
): ToStringCodeable {
    /**
     * The domain is wrapped in quotes, and each field gets its own line ending in a comma, so the
     * text reads like Kotlin constructor source.
     */
    override fun toString(): String = """BookingServerInfoDto(
  serverIdentifier=$serverIdentifier,
  domain="$domain",
  port=$port,
)"""
}
