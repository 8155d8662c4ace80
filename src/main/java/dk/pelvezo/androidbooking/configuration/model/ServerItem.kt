/*
 * Pairs a display name and map location with a server constant, exposes its domain as ip and
 * defaults the port to 443.
 */
package dk.pelvezo.androidbooking.configuration.model

import dk.pelvezo.androidbooking.configuration.ServerConstants
import dk.pelvezo.androidbooking.model.GpsLocation

data class ServerItem (
    val name: String,
    val location: GpsLocation,
    val server: ServerConstants,
    val port: String = "443"
) {
    val ip = server.domain
}
