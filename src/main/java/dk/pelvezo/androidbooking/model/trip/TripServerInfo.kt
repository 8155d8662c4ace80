/*
 * Holds one serializable server entry (identifier, host and port, read from the JSON keys
 * "serverId" and "ip") and builds its base URL. Equality and hashing use only the identifier, so
 * entries with equal ids but different hosts or ports collapse into one in sets and maps.
 */
package dk.pelvezo.androidbooking.model.trip

import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TripServerInfo(
    @SerialName("serverId") val serverIdentifier: Int,
    @SerialName("ip") val domain: String,
    val port: Int
) : ToStringCodeable {

    val url: String
        get() {
            // Plain http is chosen only for port 8080 while DEBUG.ENABLED is on; every other case
            // uses https.
            val protocol = if (port == 8080 && DEBUG.ENABLED) "http://" else "https://"
            val portPart = if (port == 443) "" else ":$port"
            return "$protocol$domain$portPart"
        }

    fun logString(): String = "$serverIdentifier: $domain:$port"

    // Two server infos are the same server when their identifiers match
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TripServerInfo
        return serverIdentifier == other.serverIdentifier
    }

    override fun hashCode(): Int {
        return serverIdentifier.hashCode()
    }

    override fun toString(): String {
        return """TripServerInfo(
        | serverIdentifier=$serverIdentifier,
        | domain="$domain",
        | port=$port,
        |)""".trimMargin()
    }
}
