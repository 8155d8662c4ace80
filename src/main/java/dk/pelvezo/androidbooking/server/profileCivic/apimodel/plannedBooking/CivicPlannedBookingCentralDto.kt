/*
 * Serializable record naming a booking central and the server host and port it uses, where the
 * port may be null.
 */
package dk.pelvezo.androidbooking.server.profileCivic.apimodel.plannedBooking

import kotlinx.serialization.Serializable

@Serializable
class CivicPlannedBookingCentralDto (
    val identifier: Int,
    val name: String,
    val serverIdentifier: Int,
    val serverHost: String,
    val serverPort: Int?
)
