/*
 * Bundles the selected address, the centrals from a route response and their route details keyed
 * by cache key, which default to empty.
 */
package dk.pelvezo.androidbooking.managers.booking.model

import dk.pelvezo.androidbooking.model.trip.TripBookingAddress

data class RouteInfo(
    val selectedAddress: TripBookingAddress?,
    val centrals: List<RoutingCentralInfo>,
    val routeDetails: Map<String, RouteDetails> = emptyMap()
) // end of RouteInfo
