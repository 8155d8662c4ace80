/*
 * Supplies the server choices for the running app flavor. Fixed GPS points are combined with
 * server constants into ServerItem entries, which are grouped into one list for BNR and one
 * production list, and getServersByCurrentFlavor picks a list from appVersionInfo.flavor.
 * Properties of the object initialize top to bottom, so each location and item must be declared
 * above any value that uses it.
 */
package dk.pelvezo.androidbooking.configuration

import dk.pelvezo.androidbooking.application.AppFlavor
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.configuration.ServerConstants.*
import dk.pelvezo.androidbooking.configuration.model.ServerItem
import dk.pelvezo.androidbooking.model.GpsLocation

/*
 * Hold all server stuff such as a list of servers that can be selected
 */

object ServerSetup {

    private val osloProdLocation = GpsLocation(59.913475f, 10.757062f)                  // In Oslo
    private val osloMoldeProdLocation = GpsLocation(62.737823f, 7.160461f)              // In Molde
    private val stavangerProdLocation = GpsLocation(58.889230f, 5.741537f)              // In Stavanger
    private val goteborgProdLocation = GpsLocation(57.722620f, 11.946237f)              // In Goteborg
    private val aarhusProdLocation = GpsLocation(56.176330f, 10.151260f)                // In Aarhus


    fun getServersByCurrentFlavor(appVersionInfo: AppVersionInfo): List<ServerItem> = when (appVersionInfo.flavor) {
        AppFlavor.BNR -> bnrRoutingServers
        // CENCOM gets a new single-entry list holding only the Oslo item, and every flavor other
        // than BNR and CENCOM gets the production list.
        AppFlavor.CENCOM -> listOf(serverOslo)
        else -> prodRoutingServers
    }

    // The list of servers for the BNR flavor
    private val serverBnrA = ServerItem("ott-a", aarhusProdLocation, SERVER_BNR_A)
    private val serverBnrB = ServerItem("ott-b", goteborgProdLocation, SERVER_BNR_B)
    private val serverBnrC = ServerItem("ott-c", osloProdLocation, SERVER_BNR_C)
    private val serverBnrStub = ServerItem("Stub", osloProdLocation, SERVER_BNR_STUB_RASMUS_V)

    /**
     * The BNR choices are returned in the order C, A, B, then the stub, not in the order they are
     * declared above.
     */
    private val bnrRoutingServers: List<ServerItem> = listOf(serverBnrC, serverBnrA, serverBnrB, serverBnrStub)

    // The list of Production Servers
    private val serverOslo = ServerItem(name = "Fjord Cabs", location = osloProdLocation, server = SERVER_OSLO)
    /**
     * copy keeps SERVER_OSLO and the default port, so this entry reaches the same server as
     * serverOslo under another name and the Molde location.
     */
    private val serverOsloMolde = serverOslo.copy(name = "Fjord Cabs (Coast)", location = osloMoldeProdLocation)

    private val serverStavanger = ServerItem("West Cars", stavangerProdLocation, SERVER_STAVANGER)
    private val serverAarhus = ServerItem("East Rides", aarhusProdLocation, SERVER_AARHUS)
    private val serverGoteborg = ServerItem("South Rides", goteborgProdLocation, SERVER_GOTEBORG)

    private val prodRoutingServers: List<ServerItem> = listOf(serverOslo, serverOsloMolde, serverStavanger, serverAarhus, serverGoteborg)

}
