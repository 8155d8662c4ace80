/*
 * Converts a camera position to a GpsLocation by passing its target through the model's LatLng
 * conversion.
 */
package dk.pelvezo.androidbooking.map

import com.google.android.gms.maps.model.CameraPosition
import dk.pelvezo.androidbooking.model.GpsLocation
import dk.pelvezo.androidbooking.model.toGpsLocation

fun CameraPosition.toGpsLocation(): GpsLocation {
    return target.toGpsLocation()
}
