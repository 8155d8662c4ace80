package dk.pelvezo.androidbooking.server.profile.apimodel.obos

import kotlinx.serialization.Serializable

/**
 * Centrals returned by the OBOS API.
 *
 * @param name Name of this OBOS central.
 * @param serverId Id of the OBOS server to use to query.
 * @param centralId Id of the central to use in requests.
 * @param serverUrl Url for the OBOS server to call. See [ObosCentralDto.serverPort] for the port.
 * @param serverPort Port on which to call the OBOS server on given [serverUrl].
 */
@Serializable
data class ObosCentralDto(
    val name: String,
    val serverId: Int,
    val centralId : Int,
    val serverUrl: String,
    val serverPort: Int,
)
