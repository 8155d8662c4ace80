/*
 * Turns a routing server's list of route elements into one RouteInfo that holds one
 * RoutingCentralInfo per element, in input order, plus a map from each central's cache key to its
 * ride-sharing place codes. The public method builds both collections in a single pass. A private
 * helper maps each element's server address and central data, and extension functions convert the
 * nested colour DTOs. Instances are reached only through the companion's MAPPER, since the
 * constructor is private.
 */
package dk.pelvezo.androidbooking.managers.booking.mapper

import dk.pelvezo.androidbooking.managers.booking.model.AppColor
import dk.pelvezo.androidbooking.managers.booking.model.RouteDetails
import dk.pelvezo.androidbooking.managers.booking.model.RouteInfo
import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.managers.centralData.model.cacheKey
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.model.trip.TripColors
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.bookingRouting.apimodel.AppColorDto
import dk.pelvezo.androidbooking.server.bookingRouting.apimodel.CentralColorsDto
import dk.pelvezo.androidbooking.server.bookingRouting.apimodel.RouteResponseElementAppDto

class CentralDtoMapper private constructor() {

    /**
     * Empty routes give a RouteInfo with no centrals and an empty details map; selectedAddress is
     * passed through unchanged, null included.
     */
    fun mapRouteResponseToRouteInfo(
        routes: List<RouteResponseElementAppDto>,
        selectedAddress: TripBookingAddress?
    ): RouteInfo {

        // Populate routeDetails + centrals
        val centrals = ArrayList<RoutingCentralInfo>()
        val routeDetails = HashMap<String, RouteDetails>()
        routes.forEach { route ->

            val details = RouteDetails(
                rideSharingPlaceCodes = route.rideSharingPlaceCodes
            )
            val central = mapToModel(route)

            // The list keeps every route in the order received, even when cache keys repeat.
            centrals += central // add central
            // If two routes produce the same cacheKey(), the later route's details replace the
            // earlier ones in the map, while both centrals stay in the list.
            routeDetails[central.cacheKey()] = details
        }

        // Return result
        return RouteInfo(selectedAddress, centrals, routeDetails)
    }

    /**
     * Merges the top-level route fields (central number, cache version, server number, address,
     * port) with the nested centralData fields into one model.
     */
    private fun mapToModel(routeElement: RouteResponseElementAppDto): RoutingCentralInfo =
        routeElement.centralData.let { central ->
            RoutingCentralInfo(
                id = routeElement.centralNumber,
                name = central.name,
                cacheVersion = routeElement.cacheVersion,
                serverInfo = TripServerInfo(
                    serverIdentifier = routeElement.serverNumber,
                    domain = routeElement.ipAddress,
                    port = routeElement.port.toInt()
                ),
                phone = central.phone,
                isWithAutoBook = central.autoBooking,
                isPaymentReceiptSupported = central.isPaymentReceiptSupported,
                colors = central.colors.let { colors -> colors.toModel() },
                warnUserPickupDistance = central.warnUserPickupDistance,
                hasEuroBonus = central.hasEuroBonus
            )
        }

    /**
     * The DTO's progress field maps to the model's progressBar field.
     */
    private fun CentralColorsDto.toModel(): TripColors =
        TripColors(
            navigation = navigation.toModel(),
            progressBar = progress.toModel(),
            mapElements = mapElements.toModel(),
            buttons = buttons.toModel(),
            awaitsCar = awaitsCar.toModel(),
            products = products.toModel(),
            activeTrip = activeTrip.toModel()
        )

    /**
     * Copies both colour ints field for field.
     */
    private fun AppColorDto.toModel(): AppColor =
        this.let { app ->
            AppColor(
                foreground = app.foreground,
                background = app.background
            )
        }

    companion object {
        /**
         * The mapper has no fields, so this one instance can be reused across calls.
         */
        val MAPPER = CentralDtoMapper()
    }
}
