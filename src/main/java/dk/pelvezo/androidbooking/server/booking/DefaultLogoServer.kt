/*
 * Builds a central's logo URL locally, without a network call, under the internet booking URL at
 * /public/v2/centrallogo. The central id is always sent, and cacheVersion is added only when the
 * caller passes one.
 */
package dk.pelvezo.androidbooking.server.booking

import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.AbstractInternetBookingServer
import okhttp3.HttpUrl

internal class DefaultLogoServer(app: AppLogComponent, serverInfo: TripServerInfo) : AbstractInternetBookingServer(app, serverInfo), LogoServer {

    /**
     * Example: centralId 12 with logoVersionInCache 3 gives the query central=12&cacheVersion=3.
     * With null, only central=12 is added.
     */
    override fun logoUrl(centralId: Int, logoVersionInCache: Int?): HttpUrl {
        return internetBookingUrl("/public/v2/centrallogo")
                .newBuilder()
                .apply {
                    addQueryParameter("central", centralId.toString())
                    if (logoVersionInCache != null)
                        addQueryParameter("cacheVersion", logoVersionInCache.toString())
                }
                .build()
    }
}
