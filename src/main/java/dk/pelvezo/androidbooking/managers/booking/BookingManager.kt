/*
 * Defines the owner of booking state: callers push GPS, map, pickup-address and central updates
 * in, and read results either from the stateUpdates flow or from the current-value properties such
 * as state, address and selectedCentral. startBuilding returns a BookingBuilder, taking the app
 * component, a state, a flow type and a deep-link flag.
 */
package dk.pelvezo.androidbooking.managers.booking

import dk.pelvezo.androidbooking.application.injection.ManagerComponent
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildFlowType
import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.managers.bookingbuilder.BookingBuilder
import dk.pelvezo.androidbooking.managers.publisher.FlowPublisher
import dk.pelvezo.androidbooking.model.GpsLocation
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.service.autocomplete.AutoCompleteService
import kotlinx.coroutines.flow.StateFlow

interface BookingManager {
    val stateUpdates: StateFlow<BookingManagingState>
    val routingErrorSignalForDebug: FlowPublisher<Throwable>
    val state: BookingManagingState

    fun startBuilding(
        app: ManagerComponent,
        state: BookingManagingState,
        bookingType: BookingBuildFlowType,
        isDeepLinkTierBooking: Boolean
    ): BookingBuilder

    fun updateGpsLocation(pickupLocation: GpsLocation)
    fun onMapLocationUpdate(mapLocation: GpsLocation, isTrackingGps: Boolean, isMapAnimating: Boolean)

    fun updatePickupAddress(address: TripBookingAddress)
    fun clearPickupAddress()
    /**
     * The parameter is nullable, so passing null clears the selected central.
     */
    fun updateSelectedCentral(central: RoutingCentralInfo?)

    /**
     * Unlike the other update calls, this one returns its result directly, typed as RouteSuccess
     * rather than the general BookingManagingState.
     */
    fun updateForcedSetFromPreviousRoutingResult(
        central: RoutingCentralInfo,
        address: TripBookingAddress
    ) : BookingManagingState.RouteSuccess

    val address: TripBookingAddress?
    val selectedCentral: RoutingCentralInfo?

    val centrals: List<RoutingCentralInfo>
    val routeSource: RouteSource

    fun addressAutoCompleteManager() : AutoCompleteService
}
