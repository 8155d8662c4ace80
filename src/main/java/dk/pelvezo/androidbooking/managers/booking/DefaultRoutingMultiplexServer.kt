package dk.pelvezo.androidbooking.managers.booking

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.injection.ServiceComponent
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.model.ErrorType
import dk.pelvezo.androidbooking.managers.model.fixStacktrace
import dk.pelvezo.androidbooking.model.GpsLocation
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.bookingRouting.apimodel.RouteRequestAppDto
import dk.pelvezo.androidbooking.server.bookingRouting.apimodel.RouteResponseAppDto
import dk.pelvezo.androidbooking.server.bookingRouting.apimodel.RouteResponseElementAppDto
import dk.pelvezo.androidbooking.service.serverselector.ServerSelectorService
import dk.pelvezo.androidbooking.util.task.StackTraceFixer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/** Hvis der er fejl på den aktive central, så prøv at kalde en eller flere af de andre
 * Central subdomæner
 * */
class DefaultRoutingMultiplexServer(
        private val app: ServiceComponent,
        private val serverSelectorService: ServerSelectorService,
        private val appLog: AppLog = app.appLog,
        private val appVersionInfo: AppVersionInfo = app.appVersionInfo,
) : RoutingMultiplexServer {

    override suspend fun route(location: GpsLocation): AppResult<RouteResponseAppDto> {
        return findRouting(location, RouteRequestAppDto.create(location))
    }

    override suspend fun route(location: GpsLocation, countryCode: String, postal: String): AppResult<RouteResponseAppDto> {
        return findRouting(location, RouteRequestAppDto.create(location, countryCode, postal))
    }

    private suspend fun findRouting(location: GpsLocation, request: RouteRequestAppDto): AppResult<RouteResponseAppDto> {
        // Servers are sorted by distance from the location.
        val servers = serverSelectorService.getServersSortedByDistanceFromLocation(location)

        // Build a HashSet of Routing Ips that we ask, and use this to filter out routes from others
        val serverRouteIps = servers.map { it.domain }.toSet()

        appLog.debug(LogTag.Routing, "findRouting to $request")

        if (appVersionInfo.isFlavorBnr && appVersionInfo.isDev && DEBUG.ROUTE_ALL_SERVERS_IN_DEV) {
            // Use all servers and merge the results
            val stackTraceFixer = StackTraceFixer()
            return withContext(Dispatchers.IO) {
                val jobs = servers.map { server ->
                    async {
                        app.newRoutingServer(app, server, true).route(request).let { result ->
                            when(result) {
                                // Filter out routes that belong to other domains
                                is AppResult.Success -> AppResult.Success(result.value.filterByServer(server, serverRouteIps))
                                // Convert errors to new pojo
                                is AppResult.Error -> AppResult.Error<RouteResponseAppDto>(result.errorType, result.cause)
                            }

                        }
                    }
                }

                val appResultRouteResponseAppDto = jobs.awaitAll()
                        .reduce { acc, result ->
                            when {
                                // The first success becomes the accumulator and later errors are
                                // dropped. While no success has been seen, each newer result
                                // replaces the older one, so if every server fails the last
                                // server's error is returned.
                                acc !is AppResult.Success -> result
                                result !is AppResult.Success -> acc
                                else -> AppResult.Success(merge(acc.value, result.value))
                            }
                        }

                // The fixer was created before switching to Dispatchers.IO and is applied once to
                // the reduced result.
                appResultRouteResponseAppDto.fixStacktrace(stackTraceFixer)
            }
        }

        // Default path: ask the primary server, and fall back to the others on errors.
        check(servers.isNotEmpty())
        // The check above makes first() throw IllegalStateException on an empty list rather than
        // NoSuchElementException.
        val primary = servers.first()
        val backup = servers.drop(1)

        var primaryResponse = withContext(Dispatchers.IO) {
            app.newRoutingServer(app, primary).route(request)
        }

        for (server in backup) {
            // Fall back only on non-Message errors. A success or a Message error stops further
            // servers from being asked.
            if ( primaryResponse is AppResult.Error && primaryResponse.errorType !is ErrorType.Message && servers.isNotEmpty()) {
                primaryResponse = withContext(Dispatchers.IO) {
                    app.newRoutingServer(app, server).route(request)
                }
            }
        }

        // This is the first success, a Message error, or else the error from the last server
        // tried.
        return primaryResponse
    }

    /** Merge two routings into one, keeping the address info of r1.
     * */
    private fun merge(r1: RouteResponseAppDto, r2: RouteResponseAppDto): RouteResponseAppDto {
       val routes = mutableListOf<RouteResponseElementAppDto>().apply {
           addAll(r1.routes)
           addAll(r2.routes)
       }
        // In the reduce, r1 is the earliest successful result in distance order, so the address
        // comes from the nearest server that answered.
        return RouteResponseAppDto(routes = routes, currentAddress = r1.currentAddress)
    }

    /** Keep the routes of [server], and the routes whose ip is not asked of another server */
    private fun RouteResponseAppDto.filterByServer(server: TripServerInfo, serverRouteIps: Set<String>):
            RouteResponseAppDto {

        // Keep this server's own routes (ip contains its domain) plus routes to ips nobody was
        // asked. For example, with asked domains {a, b}, server a drops routes to "b" because b
        // reports those itself, so merged routes are not duplicated.
        val filteredRoutes = routes.filter { responseRoute ->
            responseRoute.ipAddress.contains(server.domain) || responseRoute.ipAddress !in serverRouteIps
        }
        return RouteResponseAppDto(
                routes = filteredRoutes,
                currentAddress = currentAddress,
        )
    }
}
