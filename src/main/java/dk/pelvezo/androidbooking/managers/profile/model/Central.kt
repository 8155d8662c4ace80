/*
 * A central is matched by its own id together with its server identifier; isServerCentralId needs
 * both to agree, taking the server first.
 */
package dk.pelvezo.androidbooking.managers.profile.model

import dk.pelvezo.androidbooking.model.trip.TripServerInfo

data class Central(
    val id: Int,
    val name: String,
    val serverInfo: TripServerInfo)
{
    fun isServerCentralId(server: Int, central: Int) =
        id == central && serverInfo.serverIdentifier == server
}
