/*
 * Serializable route entry holding a server's address and port, its server and central numbers,
 * routing data, cache version and ride-sharing place codes, with a compact text form for logs.
 */
package dk.pelvezo.androidbooking.server.bookingRouting.apimodel

import dk.pelvezo.util.MoreObjects2
import kotlinx.serialization.Serializable

@Serializable
class RouteResponseElementAppDto(
    val ipAddress: String,
    val port: String,
    val serverNumber: Int,
    val centralNumber: Int,
    val centralData: CentralRoutingData,
    val cacheVersion: Int,
    val rideSharingPlaceCodes: MutableSet<String>
) {

    override fun toString(): String {
        // Address and port are joined as "host:port" under an empty name; centralNumber appears as
        // "id", while serverNumber and centralData are left out.
        return MoreObjects2.toStringHelper(this)
            .add("", "$ipAddress:$port")
            .add("id", centralNumber)
            .add("cacheVersion", cacheVersion)
            .add("rideSharingLocations", rideSharingPlaceCodes)
            .toString()
    }
}
