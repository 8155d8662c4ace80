/*
 * Declares how a favorite routing central is chosen among candidates, how the last used one is
 * remembered, and how a user's pick is recorded.
 */
package dk.pelvezo.androidbooking.managers.central

import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.managers.publisher.FlowPublisher

interface CentralFavoriteManager {
    fun selectFavoriteCentral(centrals: List<RoutingCentralInfo>): RoutingCentralInfo?
    fun getInitialCentral(): RoutingCentralInfo?
    fun updateLastCentral(central: RoutingCentralInfo)
    fun addPicked(central: RoutingCentralInfo, allAvailableCentrals: List<RoutingCentralInfo>)

    /**
     * Subscribers receive the manager itself; the default implementation broadcasts after each
     * profile priority update.
     */
    val serverUpdates: FlowPublisher<CentralFavoriteManager>
}
