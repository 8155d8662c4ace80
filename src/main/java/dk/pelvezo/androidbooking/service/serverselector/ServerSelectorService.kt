/*
 * Contract for getting trip servers sorted by distance, from GPS or from a given location, and for
 * creating an autocomplete server from a component and a shared access token.
 */
package dk.pelvezo.androidbooking.service.serverselector

import dk.pelvezo.androidbooking.application.injection.ServerApiComponent
import dk.pelvezo.androidbooking.model.GpsLocation
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.autocomplete.AutoCompleteServer

interface ServerSelectorService {
    fun getServersSortedByDistanceFromGps(): List<TripServerInfo>
    fun getServersSortedByDistanceFromLocation(location: GpsLocation): List<TripServerInfo>
    fun getAutoCompleteServer(app: ServerApiComponent, commonAccessToken: String): AutoCompleteServer
}
