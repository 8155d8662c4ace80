/*
 * Holds one autocomplete suggestion: a location name, optional street number and region, and
 * identifiers.
 */
package dk.pelvezo.androidbooking.service.autocomplete.model

data class AutoCompleteEntry (
    val locationName: String,
    val streetNumber: String?,
    val region: String?,
    val isStreetNumberRequired: Boolean,
    val placeId: String,
    val token: String
)
