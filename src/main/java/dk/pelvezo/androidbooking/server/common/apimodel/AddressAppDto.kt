/*
 * A serializable address record that can print itself as Kotlin constructor source, with the
 * nested GPS location printed through its own toStringCode.
 */
package dk.pelvezo.androidbooking.server.common.apimodel

import kotlinx.serialization.Serializable

@Serializable
data class AddressAppDto (
    val placeName: String? = null,
    val streetName: String,
    val streetNumber: String? = null,
    val postal: String,
    val city: String,
    val country: String,
    val countryCode: String,
    val gpsLocation: GpsLocationDto,
    val businessFavouriteAddressId: Long? = null
)
{
    /**
     * Returns the overridden toString text unchanged.
     */
    fun toStringCode(): String {
        return toString()
    }

    // Renders the address as Kotlin-like source: strings quoted, longs with an L suffix
    override fun toString(): String {
        // trimMargin removes everything up to each bar, so every field line starts with one space;
        // an absent optional prints bare null, and an id of 5 prints 5L.
        return """AddressAppDto(
            | placeName=${placeName?.let { "\"$it\"" } ?: "null"},
            | streetName="$streetName",
            | streetNumber=${streetNumber?.let { "\"$it\"" } ?: "null"},
            | postal="$postal",
            | city="$city",
            | country="$country",
            | countryCode="$countryCode",
            | gpsLocation=${gpsLocation.toStringCode()},
            | businessFavouriteAddressId=${businessFavouriteAddressId?.let { "${it}L" } ?: "null"},
            |)""".trimMargin()
    }
}
