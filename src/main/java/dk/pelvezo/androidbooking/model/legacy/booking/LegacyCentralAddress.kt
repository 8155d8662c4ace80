/*
 * Serializable address in which every field has a default, so any field may be absent when
 * decoding: text fields and gpsLocation become null, and streetNumber and postal become zero.
 */
package dk.pelvezo.androidbooking.model.legacy.booking

import dk.pelvezo.androidbooking.model.GpsLocation
import kotlinx.serialization.Serializable

@Serializable
class LegacyCentralAddress(
    val placeName: String? = null,
    val streetName: String? = null,
    val streetNumber: Int = 0,
    val postal: Int = 0,
    val city: String? = null,
    val country: String? = null,
    val countryCode: String? = null,
    val gpsLocation: GpsLocation? = null,
    val favoritePlaceCode: String? = null
)
