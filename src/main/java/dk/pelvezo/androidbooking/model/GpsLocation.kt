package dk.pelvezo.androidbooking.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.extensions.toStringDigitFraction
import kotlinx.serialization.Serializable

/** @param latitude,longitude Value in degrees */
@Serializable
data class GpsLocation(
    val latitude: Float,
    val longitude: Float,
) : ToStringCodeable {

    override fun toString(): String {
        // The f suffixes make the output read as Kotlin Float literals, e.g.
        // GpsLocation(55.6f,12.5f).
        return "GpsLocation(${latitude}f,${longitude}f)"
    }

    fun toStringShort(): String {
        // Comma-separated with no space and no suffix.
        return "$latitude,$longitude"
    }

    fun toStringShortRounded(): String {
        return "${toStringDigitFraction(latitude, 3)},${toStringDigitFraction(longitude, 3)}"
    }

}
