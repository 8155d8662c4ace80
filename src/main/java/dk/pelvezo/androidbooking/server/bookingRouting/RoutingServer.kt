/*
 * Declares the single routing call, which DefaultRoutingServer implements; callers get the route
 * response wrapped in an AppResult.
 */
package dk.pelvezo.androidbooking.server.bookingRouting

import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.server.bookingRouting.apimodel.RouteRequestAppDto
import dk.pelvezo.androidbooking.server.bookingRouting.apimodel.RouteResponseAppDto

interface RoutingServer {
    fun route(request: RouteRequestAppDto): AppResult<RouteResponseAppDto>
}
