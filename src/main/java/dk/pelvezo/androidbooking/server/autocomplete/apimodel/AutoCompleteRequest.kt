/*
 * Non-serializable bundle of search text with an optional location, region and country.
 */
package dk.pelvezo.androidbooking.server.autocomplete.apimodel

import dk.pelvezo.androidbooking.model.GpsLocation

data class AutoCompleteRequest(
    val searchString: String,
    val location: GpsLocation?,
    val region: String? = null,
    val country: String? = null
)
