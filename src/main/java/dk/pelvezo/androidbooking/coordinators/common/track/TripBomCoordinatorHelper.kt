/*
 * These are the entry points for civic BOM dialogs and for the app's cancelled trips.
 */
package dk.pelvezo.androidbooking.coordinators.common.track

import dk.pelvezo.androidbooking.model.trip.CommonTripStateInfo

interface TripBomCoordinatorHelper {
    fun showCivicBomTrip(trip: CommonTripStateInfo)
    fun processAllCancelledAppTrips()
}
