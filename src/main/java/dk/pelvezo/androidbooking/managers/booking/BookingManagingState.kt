/*
 * Models booking routing as a sealed state: RouteSuccess holds a routed address with its centrals,
 * and NotReady holds a reason plus whatever it carries over from the previous state. The companion
 * factories take that previous state so the map location, last central and colors stay the same
 * across transitions. copy swaps only the selected central and keeps the rest of the state.
 */
package dk.pelvezo.androidbooking.managers.booking

import dk.pelvezo.androidbooking.configuration.BookingConstants
import dk.pelvezo.androidbooking.extensions.toQuoted
import dk.pelvezo.androidbooking.managers.booking.model.RouteDetails
import dk.pelvezo.androidbooking.managers.booking.model.RouteInfo
import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.model.GpsLocation
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.model.trip.TripColors

/**
 * Each default uses the parameters before it. mapLocation falls back to the address's location,
 * and colors to the current central's colors, then the fixed defaults.
 */
sealed class BookingManagingState(
    val addressOption: TripBookingAddress? = null,
    val centrals: List<RoutingCentralInfo> = emptyList(),
    val currentCentral: RoutingCentralInfo? = null,
    val mapLocation: GpsLocation? = addressOption?.location,
    val colors: TripColors = colors(null, currentCentral),
) {

    /**
     * Ready needs both a successful route and a chosen central, so a RouteSuccess built without a
     * central is not ready.
     */
    val isReady get() = this is RouteSuccess && currentCentral != null
    val isUpdating get() = this is NotReady && reason == BookingNotReadyReason.Updating
    val isError get() = this is NotReady && reason == BookingNotReadyReason.Error
    val notReadyReason get() = if (this is NotReady) reason else null

    override fun toString() =
        "${this::class.java.simpleName}" +
                "(currentCentral=${currentCentral?.logIdLong()},all=${centrals.map { it.name }}" +
                ",adr=${addressOption?.getCompanyOrStreetLine().toQuoted()})"

    fun toStringShort() =
        "${this::class.java.simpleName}" +
                "(currentCentral=${currentCentral?.logIdLong()},centrals=${centrals.size})"

    /**
     * NotReady keeps its address, map location and colors here, and RouteSuccess keeps its route
     * info.
     */
    abstract fun copy(central: RoutingCentralInfo?): BookingManagingState

    companion object {
        // Prefer the central's colors, then the previous state's, then the defaults
        private fun colors(
            oldState: BookingManagingState? = null,
            central: RoutingCentralInfo? = oldState?.currentCentral,
        ) = central?.colors ?: oldState?.colors ?: BookingConstants.Colors.defaultColors

        fun createRouteSuccess(
            routeInfo: RouteInfo,
            address: TripBookingAddress,
            central: RoutingCentralInfo?,
        ) = RouteSuccess(routeInfo, address, central)

        /**
         * The map location prefers the new address's location, then the old state's, so the map
         * stays put while an update has no address yet.
         */
        fun createUpdating(
            oldState: BookingManagingState?,
            address: TripBookingAddress? = null,
            mapLocation: GpsLocation? = address?.location ?: oldState?.mapLocation,
        ) = NotReady(
            BookingNotReadyReason.Updating,
            oldState,
            address = address,
            mapLocation = mapLocation,
        )

        /**
         * lastCentral is cleared because no central serves this address, so colors come from the
         * old state's colors or else the defaults.
         */
        fun createNoCentralsAtAddress(
            address: TripBookingAddress,
            oldState: BookingManagingState?,
        ) = NotReady(
            BookingNotReadyReason.NoCentralsAtAddress,
            oldState,
            lastCentral = null,
            address = address,
        )

        /**
         * No address is passed, so the map location is carried over from the old state.
         */
        fun createNoAddressAtLocation(
            oldState: BookingManagingState?,
        ) = NotReady(BookingNotReadyReason.NoAddressAtLocation, oldState)

        fun createNotReadyOtherReason(
            oldState: BookingManagingState? = null,
            lastCentral: RoutingCentralInfo? = oldState?.currentCentral,
            colors: TripColors = colors(oldState, lastCentral),
        ) = NotReady(
            BookingNotReadyReason.NotReadyOtherReason,
            oldState,
            lastCentral,
            colors = colors,
        )

        fun createError(
            oldState: BookingManagingState?,
        ) = NotReady(BookingNotReadyReason.Error, oldState)
    }

    class NotReady(
        val reason: BookingNotReadyReason,
        oldState: BookingManagingState?,
        lastCentral: RoutingCentralInfo? = oldState?.currentCentral,
        address: TripBookingAddress? = null,
        mapLocation: GpsLocation? = address?.location ?: oldState?.mapLocation,
        colors: TripColors = colors(oldState, lastCentral),
    ) : BookingManagingState(
        addressOption = address,
        currentCentral = lastCentral,
        mapLocation = mapLocation,
        colors = colors,
    ) {
        /**
         * oldState is null here because the central, address, location and colors are passed
         * explicitly. The existing colors are kept even when the new central has its own.
         */
        override fun copy(central: RoutingCentralInfo?) =
            NotReady(reason, null, central, addressOption, mapLocation, colors)
    }

    /**
     * Centrals come from routeInfo. Colors default to the chosen central's colors or else the
     * defaults, never to a previous state's colors.
     */
    open class RouteSuccess(
        private val routeInfo: RouteInfo,
        val address: TripBookingAddress,
        centralOption: RoutingCentralInfo? = null,
        val routeDetails: Map<String, RouteDetails> = routeInfo.routeDetails,
    ) : BookingManagingState(address, routeInfo.centrals, centralOption) {
        init {
            // A route with no centrals throws IllegalStateException, so a RouteSuccess always has
            // at least one central to choose from.
            check(routeInfo.centrals.isNotEmpty())
        }

        override fun copy(central: RoutingCentralInfo?) =
            RouteSuccess(routeInfo, address, central)
    }

}
