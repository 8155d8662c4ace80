/*
 * Adapts a flow of civic active trips into the manager's shared trip stream.
 */
package dk.pelvezo.androidbooking.managers.trip

import dk.pelvezo.androidbooking.managers.profileCivic.model.activeBooking.CivicActiveTrip
import dk.pelvezo.androidbooking.managers.trip.model.Trip
import dk.pelvezo.androidbooking.managers.trip.model.toActiveBookingCivic
import kotlinx.coroutines.flow.FlowCollector

/**
 * Republishes each civic active trip on the manager's tripUpdates as Trip.Booked.
 */
internal class CivicActiveTripCollector(private val manager: DefaultActiveBookingManager) : FlowCollector<CivicActiveTrip> {
    /**
     * Each value is converted and broadcast at once, so civic trips reach the same observers as
     * any other Trip sent on tripUpdates; nothing is filtered or stored here.
     */
    override suspend fun emit(value: CivicActiveTrip) {
        manager.tripUpdates.broadcast(
            Trip.Booked(value.toActiveBookingCivic())
        )
    }
}
