/*
 * Holds one stored address as an immutable value: place name, street, postal code, city, country
 * and an optional GPS position.
 */
package dk.pelvezo.androidbooking.storage.legacy.model.centraldata

import dk.pelvezo.androidbooking.model.GpsLocation
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each key as optional when
 * decoding.
 */
@Serializable
data class LegacyCentralAddress(val placeName: String? = null,
                          val favoritePlaceCode: String? = null,
                          val streetName: String? = null,
                          val streetNumber: Int = 0,
                          val postal: Int = 0,
                          val city: String? = null,
                          val country: String? = null,
                          val countryCode: String? = null,
                          val gpsLocation: GpsLocation? = null)
