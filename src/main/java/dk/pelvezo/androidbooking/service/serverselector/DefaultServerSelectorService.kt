/*
 * Builds lists of trip servers ordered by distance, either from the current GPS fix or from a
 * location the caller gives, and hands out autocomplete servers. Both public sorting methods feed
 * one private method that takes a nullable location, so the GPS path passes on whatever
 * currentGpsLocation holds, including null. The server list itself comes from the plist parser.
 * This class only converts each entry and then removes duplicates.
 */
package dk.pelvezo.androidbooking.service.serverselector

import dk.pelvezo.androidbooking.application.injection.AppRootComponent
import dk.pelvezo.androidbooking.application.injection.ServerApiComponent
import dk.pelvezo.androidbooking.extensions.removeDuplicates
import dk.pelvezo.androidbooking.model.GpsLocation
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.plist.PlistParser
import dk.pelvezo.androidbooking.server.autocomplete.AutoCompleteServer
import dk.pelvezo.androidbooking.service.location.GpsLocationService

class DefaultServerSelectorService(
    private val app: AppRootComponent,
    private val gpsLocationService: GpsLocationService,
    private val plistParser : PlistParser = app.plistParser
) : ServerSelectorService {

    override fun getServersSortedByDistanceFromGps(): List<TripServerInfo> {
        return getServersSortedByDistanceFromLocationOption(gpsLocationService.currentGpsLocation)
    }

    override fun getServersSortedByDistanceFromLocation(location: GpsLocation): List<TripServerInfo> {
        return getServersSortedByDistanceFromLocationOption(location)
    }

    /**
     * Each parser entry becomes a TripServerInfo that keeps only the server id, the ip as domain
     * and the port converted with toInt. Duplicates are removed after this mapping, so they are
     * judged on these converted values.
     */
    private fun getServersSortedByDistanceFromLocationOption(location: GpsLocation?): List<TripServerInfo> {
        return plistParser.getServersSortedByDistance(location).map {
            TripServerInfo(
                serverIdentifier = it.server.id,
                domain = it.ip,
                port = it.port.toInt()
            )
        }.removeDuplicates()
    }

    /**
     * Takes the first entry of the GPS-sorted list. An empty list makes the index throw
     * IndexOutOfBoundsException.
     */
    private fun getClosestServer() : TripServerInfo {
        val servers = getServersSortedByDistanceFromGps()
        return servers[0]
    }

    /**
     * The parameter app shadows the class property of the same name. The server is built by the
     * passed ServerApiComponent from itself and its own profileServer.
     */
    override fun getAutoCompleteServer(app: ServerApiComponent, commonAccessToken: String) : AutoCompleteServer {
        return app.newAutoCompleteServer(app, app.profileServer, commonAccessToken)
    }
}
