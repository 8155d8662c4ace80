/*
 * Models one stored address as a kotlinx-serialization value, mapping short stored keys such as
 * "str" and "psCode" to readable properties and deriving a location flag from the coordinates.
 */
package dk.pelvezo.androidbooking.storage.legacy.model.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from stored data decodes as null or 0; for
 * example lat 0 with lng 12.5 gives hasLatLng true, while both at 0 give false.
 */
@Serializable
data class Legacy5ProfileTripBookingAddress(
    @SerialName("str") val street: String? = null,
    @SerialName("strNo") val streetNo: String? = null,
    @SerialName("psCode") val postalCode: String? = null,
    @SerialName("city") val city: String? = null,
    @SerialName("countryCode") val countryCode: String? = null,
    @SerialName("countryName") val countryName: String? = null,
    @SerialName("adminArea") val adminArea: String? = null,
    @SerialName("subAdminArea") val subAdminArea: String? = null,
    @SerialName("company") val company: String? = null,
    @SerialName("premises") val premises: String? = null,
    @SerialName("placeId") val placeId: String? = null,
    @SerialName("favoritePlaceCode") val favoritePlaceCode: String? = null,
    @SerialName("lat") val latitude: Float = 0f,
    @SerialName("lng") val longitude: Float = 0f) {

    // Serialized, but kept out of equals/hashCode/copy; derived from the coordinates unless stored.
    @SerialName("hasLoc") val hasLatLng: Boolean = latitude != 0f || longitude != 0f
}
