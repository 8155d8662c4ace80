/*
 * Wraps a trip in one of two states, booked or finished as an app booking, each giving the shared
 * CommonTripStateInfo to the base class. Booked takes it from its ActiveBooking, and
 * FinishedAppBooking converts its finished trip with toCommonModel. The booked-info getter picks
 * the TripStateInfo by state, and isAppBooked tells whether one exists.
 */
package dk.pelvezo.androidbooking.managers.trip.model

import dk.pelvezo.androidbooking.managers.trip.mapper.toCommonModel
import dk.pelvezo.androidbooking.model.trip.CommonTripStateInfo
import dk.pelvezo.androidbooking.model.trip.FinishedTrip
import dk.pelvezo.androidbooking.model.trip.TripId
import dk.pelvezo.androidbooking.model.trip.TripState
import dk.pelvezo.androidbooking.model.trip.TripStateInfo

sealed class Trip(val trip: CommonTripStateInfo) {

    /**
     * Both values are copied once, at construction, from the common info.
     */
    val tripState : TripState = trip.tripState
    val tripId : TripId = trip.tripId

    val isAppBooked: Boolean get() {
        return bookedTripStateInfo != null
    }

    val bookedTripStateInfo: TripStateInfo? get(){
        return when(this){
            is Booked -> {
                // Only the AppBooking variant carries booking info, so any other ActiveBooking
                // makes isAppBooked false.
                if (activeBooking is ActiveBooking.AppBooking) activeBooking.booking else null
            }
            is FinishedAppBooking -> finished.trip
        }
    }

    override fun toString(): String {
        return when(this) {
            is Booked -> "Booked: "
            is FinishedAppBooking -> "Finished: "
        } + trip.logBasicInfoWithVehicle()
    }

    data class Booked(val activeBooking: ActiveBooking) : Trip(activeBooking.trip){
        /**
         * A bare TripStateInfo is treated as an app booking.
         */
        constructor(trip: TripStateInfo) : this(ActiveBooking.AppBooking(trip))
    }
    data class FinishedAppBooking(val finished:FinishedTrip) : Trip(finished.trip.toCommonModel())
}
