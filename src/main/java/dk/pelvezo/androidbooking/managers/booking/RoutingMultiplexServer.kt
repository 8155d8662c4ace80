/*
 * Suspend routing contract; DefaultRoutingMultiplexServer implements it, returning results or
 * failures inside AppResult.
 */
package dk.pelvezo.androidbooking.managers.booking

import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.model.GpsLocation
import dk.pelvezo.androidbooking.server.bookingRouting.apimodel.RouteResponseAppDto

interface RoutingMultiplexServer {
    /**
     * countryCode and postal only enter the request; the implementation still orders servers by
     * location.
     */
    suspend fun route(location: GpsLocation, countryCode: String, postal: String): AppResult<RouteResponseAppDto>
    suspend fun route(location: GpsLocation): AppResult<RouteResponseAppDto>
}
