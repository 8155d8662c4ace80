/*
 * Holds a position as Float degrees and converts it to and from Android Location and Maps LatLng.
 * Distance and bearing widen the Floats to Double and delegate to android.location.
 */
package dk.pelvezo.androidbooking.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.extensions.toStringDigitFraction
import kotlinx.serialization.Serializable
import android.location.Location
import com.google.android.gms.maps.model.LatLng

/** @param latitude,longitude Value in degrees */
@Serializable
data class GpsLocation(
    val latitude: Float,
    val longitude: Float,
) : ToStringCodeable {

    /**
     * Prints with f suffixes, e.g. GpsLocation(55.6f,12.5f), which reads like a Kotlin constructor
     * call.
     */
    override fun toString(): String {
        return "GpsLocation(${latitude}f,${longitude}f)"
    }

    fun toStringShort(): String {
        return "$latitude,$longitude"
    }

    fun toStringShortRounded(): String {
        return "${latitude.toStringDigitFraction(3)},${longitude.toStringDigitFraction(3)}"
    }

}

/**
 * distanceBetween writes the distance in meters into the one-element array, and slot 0 is
 * returned.
 */
fun GpsLocation.geodesicDistanceTo(other: GpsLocation): Float = FloatArray(1).also { results ->
    Location.distanceBetween(latitude.toDouble(), longitude.toDouble(), other.latitude.toDouble(), other.longitude.toDouble(), results)
}[0]

/**
 * Returns the bearing in degrees east of true north.
 */
fun GpsLocation.angleToOther(other: GpsLocation): Float = toLocation().bearingTo(other.toLocation())
fun GpsLocation.toLatLng(): LatLng = LatLng(latitude.toDouble(), longitude.toDouble())
/**
 * Only the coordinates come from this object, and time is fixed at 0.
 */
fun GpsLocation.toLocation(): Location {
    return Location("passive").also {
        it.latitude = latitude.toDouble()
        it.longitude = longitude.toDouble()
        it.time = 0
    }
}

fun Location.toGpsLocation(): GpsLocation = GpsLocation(
    latitude.toFloat(),
    longitude.toFloat()
)

fun Location.toLatLng(): LatLng = LatLng(latitude, longitude)
fun LatLng.toGpsLocation(): GpsLocation = GpsLocation(latitude.toFloat(), longitude.toFloat())
fun LatLng.toLocation(): Location = this.toGpsLocation().toLocation()

/**
 * Only provider, coordinates, accuracy and time are copied. Fields such as altitude keep Location
 * defaults.
 */
fun Location.clone(): Location {
    return Location(provider).also {
        it.latitude = latitude
        it.longitude = longitude
        it.accuracy = accuracy
        it.time = time
    }
}
