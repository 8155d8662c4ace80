package dk.pelvezo.androidbooking.map

import android.location.Location

/**
 * The map's own location state, next to the booking controls of MapBooking.
 */
interface MapService {
    val isPaused: Boolean
    val location: Location

    /**
     * gpsUpdate tells a new GPS fix from a re-report of the last location; doGeocode reports the
     * location to the map listener even without a new fix.
     */
    fun onLocationChanged(location: Location, gpsUpdate: Boolean, doGeocode: Boolean = false)
}
