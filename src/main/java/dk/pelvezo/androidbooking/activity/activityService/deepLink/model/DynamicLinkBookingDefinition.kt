/*
 * Turns a link's query parameters into a DynamicLinkBookingData. parse looks up each key through
 * get, and parseGps merges the two coordinate strings into one optional location.
 */
package dk.pelvezo.androidbooking.activity.activityService.deepLink.model

import android.net.Uri
import dk.pelvezo.androidbooking.model.GpsLocation

object DynamicLinkBookingDefinition {
    private const val name               = "name"
    private const val email              = "email"
    private const val phoneNumber        = "phoneNumber"
    private const val phoneCountryCode   = "phoneCountryCode"
    private const val gpsLatitude        = "locationLatitude"
    private const val gpsLongitude       = "locationLongitude"

    private fun get(uri: Uri, key: String): String? {
        val array = uri.getQueryParameters(key)
        // If a parameter is repeated, only its first value is used. If the key is absent, the list
        // is empty and the result is null.
        return array.firstOrNull()
    }

    private fun parseGps(latitude: String?, longitude: String?): GpsLocation? {
        val lat = latitude          ?.toFloatOrNull()
        val lng = longitude         ?.toFloatOrNull()
        // Both coordinates must parse as floats. For example, latitude "55.6" with longitude "abc"
        // yields no location rather than a partial one.
        return if (lat != null && lng != null) GpsLocation(lat, lng) else null
    }

    fun parse(uri: Uri): DynamicLinkBookingData {
        return DynamicLinkBookingData(
            get(uri, name),
            get(uri, email),
            get(uri, phoneNumber),
            get(uri, phoneCountryCode),
            parseGps(
                get(uri, gpsLatitude),
                get(uri, gpsLongitude)
            )
        )
    }
}
