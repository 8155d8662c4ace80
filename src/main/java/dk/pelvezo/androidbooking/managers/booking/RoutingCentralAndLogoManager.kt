package dk.pelvezo.androidbooking.managers.booking

import dk.pelvezo.androidbooking.managers.booking.model.RouteInfo
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.model.GpsLocation
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress

/**
 * Both lookups report failures as AppResult values, and the address variant takes a booking
 * address instead of coordinates.
 */
interface RoutingCentralAndLogoManager {

    /** Find the routing centrals and logo customer IDs for the given [location].
     */
    suspend fun findRouting(location: GpsLocation): AppResult<RouteInfo>

    /** Find the routing centrals and logo customer IDs for the given [myAddress] */
    suspend fun findRouting(myAddress: TripBookingAddress): AppResult<RouteInfo>
}
