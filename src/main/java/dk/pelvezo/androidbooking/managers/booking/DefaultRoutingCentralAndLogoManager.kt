/*
 * Looks up routing for a GPS location or a booking address through the routing server and turns
 * the response into a RouteInfo. Both findRouting overloads pass server errors through and send
 * successes to routingOnNext. routingOnNext maps the response, then on the Main dispatcher stores
 * the returned centrals in the central data cache before sending their cache versions to the logo
 * manager.
 */
package dk.pelvezo.androidbooking.managers.booking

import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.managers.booking.mapper.CentralDtoMapper
import dk.pelvezo.androidbooking.managers.booking.model.RouteInfo
import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.managers.centralData.CentralDataManager
import dk.pelvezo.androidbooking.managers.centralData.model.cacheKey
import dk.pelvezo.androidbooking.managers.centralLogo.CentralLogoManager
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.mapper.AddressAppDtoMapper
import dk.pelvezo.androidbooking.model.GpsLocation
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.server.bookingRouting.apimodel.RouteResponseAppDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultRoutingCentralAndLogoManager(
    private val routingMultiplexServer: RoutingMultiplexServer,
    private val logoManager: CentralLogoManager,
    private val centralDataManager: CentralDataManager,
) : RoutingCentralAndLogoManager {
    companion object {
        val DO_LOG: Boolean = DEBUG.LOG
    }

    //**************************************************************************
    // Pub
    //**************************************************************************

    override suspend fun findRouting(location: GpsLocation): AppResult<RouteInfo> {

        return when (val result = routingMultiplexServer.route(location)) {
            is AppResult.Success -> {
                // With no address given, the selected address can only come from the server's
                // currentAddress.
                AppResult.Success(routingOnNext(serverRoutingResponseDto = result.value, myAddress = null))
            }
            is AppResult.Error -> {
                // Rebuilt rather than returned so the result's value type becomes RouteInfo;
                // errorType and cause are kept unchanged.
                AppResult.Error(errorType = result.errorType, cause = result.cause )
            }
        }
    }

    override suspend fun findRouting(myAddress: TripBookingAddress): AppResult<RouteInfo> {

        // Country and postal code from the address go to the server along with its location.
        return when (val result = routingMultiplexServer.route(location = myAddress.location, countryCode = myAddress.countryCode, postal = myAddress.postalCode)) {
            is AppResult.Success -> {
                // The caller's address is passed on, so it takes precedence over any address the
                // server reports.
                AppResult.Success(routingOnNext(serverRoutingResponseDto = result.value, myAddress = myAddress))
            }
            is AppResult.Error -> {
                AppResult.Error(errorType = result.errorType, cause = result.cause )
            }
        }
    }

    //**************************************************************************
    // Sub
    //**************************************************************************

    private suspend fun routingOnNext(
        serverRoutingResponseDto: RouteResponseAppDto,
        myAddress: TripBookingAddress?
    ): RouteInfo {

        // Selected address is the caller's address, else the mapped server currentAddress, else
        // null when the server sent none.
        val routeInfo = CentralDtoMapper.MAPPER.mapRouteResponseToRouteInfo(
            routes = serverRoutingResponseDto.routes,
            selectedAddress = myAddress ?: serverRoutingResponseDto.currentAddress?.let { AddressAppDtoMapper.toModel(it) }
        )

        // Update the central cache, then the logo versions, on Main
        withContext(Dispatchers.Main) {
            updateCentralCache(routeInfo.centrals)
            // associate keeps the last version for a repeated cacheKey, so centrals with versions
            // 3 then 5 under one key leave 5 in the map.
            val versionMap = routeInfo.centrals.associate { central ->
                central.cacheKey() to central.cacheVersion
            }
            // Runs after the cache is updated, inside the same Main block.
            logoManager.update(versionMap)
        }

        return routeInfo
    }

    private fun updateCentralCache(centralInfos: List<RoutingCentralInfo>) {
        centralDataManager.putCentrals(centralInfos)
    }

}
