/*
 * Describes one central by name, two numeric identifiers, and a server URL and port.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel.euroBonus

import kotlinx.serialization.Serializable

@Serializable
class EuroBonusCentralDto(
    val name: String,
    val serverIdentifier: Int,
    val centralIdentifier: Int,
    val serverUrl: String,
    val serverPort: Int
)
