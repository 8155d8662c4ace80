/*
 * Holds a booking address that kotlinx.serialization reads and writes under short JSON keys, where
 * a latitude and longitude of both 0 mean there is no position. hasLatLng is computed at
 * construction and is the only flag that location and latLng check. Builder gathers nullable
 * values and turns missing coordinates into 0. toString prints the kept fields in a form that
 * looks like a constructor call.
 */
package dk.pelvezo.androidbooking.model.legacy.booking

import com.google.android.gms.maps.model.LatLng
import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.model.GpsLocation
import dk.pelvezo.util.StringUtil
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LegacyBookingAddress(

    @SerialName("str") val street: String? = null,
    @SerialName("strNo") val streetNo: String? = null,
    @SerialName("psCode") val postalCode: String? = null,
    @SerialName("city") val city: String? = null,
    @SerialName("countryCode") val countryCode: String? = null,
    @SerialName("countryName") val countryName: String? = null,
    @SerialName("company") val company: String? = null,
    @SerialName("lat") val latitude: Float = 0f,
    @SerialName("lng") val longitude: Float = 0f,

    @Deprecated("Unused, included for completeness of decode")
    @SerialName("hasLoc") val hasLoc: Boolean? = false,
    @Deprecated("Unused, included for completeness of decode")
    @SerialName("adminArea") val adminArea: String? = null,
    @Deprecated("Unused, included for completeness of decode")
    @SerialName("subAdminArea") val subAdminArea: String? = null,
    @Deprecated("Unused, included for completeness of decode")
    @SerialName("favoritePlaceCode") val favoritePlaceCode: String? = null,
    @Deprecated("Unused, included for completeness of decode")
    @SerialName("premises") val premises: String? = null,
    @Deprecated("Unused, included for completeness of decode")
    @SerialName("placeId") val placeId: String? = null,

    ) : ToStringCodeable {

    // Serialized, but not part of equals/hashCode/copy
    @SerialName("hasLatLng") val hasLatLng: Boolean = (latitude != 0f || longitude != 0f)

    /**
     * Returns null only when hasLatLng is false, so lat 55.6 with lng 0 still gives a location.
     */
    val location: GpsLocation? get() =
        if (hasLatLng) GpsLocation(latitude = latitude, longitude = longitude) else null

    /**
     * Widens both Float coordinates to Double for the Maps LatLng, with the same null rule as
     * location.
     */
    val latLng: LatLng? get() =
        if (hasLatLng) LatLng(latitude.toDouble(), longitude.toDouble()) else null

    class Builder {
        var street: String? = null
        var streetNo: String? = null
        var postalCode: String? = null
        var city: String? = null
        var countryCode: String? = null
        var countryName: String? = null
        var company: String? = null
        var lng: Float? = null
        var lat: Float? = null

        /**
         * An unset lat or lng becomes 0f, so leaving both unset gives an address whose hasLatLng
         * is false.
         */
        fun createBookingAddress() = LegacyBookingAddress(
            street = street,
            streetNo = streetNo,
            postalCode = postalCode,
            city = city,
            countryCode = countryCode,
            countryName = countryName,
            company = company,
            latitude = lat ?: 0f,
            longitude = lng ?: 0f,
        )
    }

    /**
     * Joins street and streetNo with a single space through StringUtil.
     */
    val streetLine get() = StringUtil.concatWithSeparator(street, " ", streetNo)

    /**
     * Quotes each string but prints a missing one as bare null, so a null value and the text
     * "null" look different. Floats get an f suffix, and the deprecated fields and hasLatLng are
     * left out.
     */
    override fun toString() = """LegacyBookingAddress(
            |   street=${street?.let { "\"$it\"" } ?: "null"},
            |   streetNo=${streetNo?.let { "\"$it\"" } ?: "null"},
            |   postalCode=${postalCode?.let { "\"$it\"" } ?: "null"},
            |   city=${city?.let { "\"$it\"" } ?: "null"},
            |   countryCode=${countryCode?.let { "\"$it\"" } ?: "null"},
            |   countryName=${countryName?.let { "\"$it\"" } ?: "null"},
            |   company=${company?.let { "\"$it\"" } ?: "null"},
            |   latitude=${latitude}f,
            |   longitude=${longitude}f,
            |)""".trimMargin()

    companion object {
        // Returns a new Builder on each call, so builders never share state.
        fun builder() = Builder()
    }
}
