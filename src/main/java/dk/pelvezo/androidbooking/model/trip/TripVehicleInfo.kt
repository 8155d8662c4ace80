/*
 * Holds a serializable record of a trip's vehicle: its number, plus an optional position, heading
 * and taxi details that all default to null. It renders itself two ways: a short
 * number-and-location string for logs, and a multi-line toString.
 */
package dk.pelvezo.androidbooking.model.trip

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.model.GpsLocation
import kotlinx.serialization.Serializable

@Serializable
data class TripVehicleInfo(
    val vehicleNumber: String,
    val location: GpsLocation? = null,
    val direction: Int? = null,
    val taxiPhone: String? = null,
    val taxiRegNo: String? = null,
    val taxiBrand: String? = null,
    val taxiColor: String? = null,
) : ToStringCodeable {

    /**
     * The location is formatted through its own toString, so a missing location appears as null.
     */
    fun logBasicInfo(): String {
        return "$vehicleNumber, $location"
    }

    /**
     * trimMargin strips each line up to its "|" margin. Present strings are quoted and absent ones
     * are written bare, so taxiPhone "123" gives taxiPhone="123" while null gives taxiPhone=null.
     */
    override fun toString(): String {
        return """TripVehicleInfo(
            | vehicleNumber="$vehicleNumber",
            | location=${location?.toStringCode() ?: "null"},
            | direction=$direction,
            | taxiPhone=${taxiPhone?.let { "\"$it\"" } ?: "null"},
            | taxiRegNo=${taxiRegNo?.let { "\"$it\"" } ?: "null"},
            | taxiBrand=${taxiBrand?.let { "\"$it\"" } ?: "null"},
            | taxiColor=${taxiColor?.let { "\"$it\"" } ?: "null"}
            | )""".trimMargin()
    }
}
