/*
 * Serializable routing response; both fields have defaults, so absent JSON keys decode to an empty
 * route list and a null address.
 */
package dk.pelvezo.androidbooking.server.bookingRouting.apimodel

import dk.pelvezo.androidbooking.server.common.apimodel.AddressAppDto
import kotlinx.serialization.Serializable

@Serializable
data class RouteResponseAppDto(
    val routes: List<RouteResponseElementAppDto> = mutableListOf(),
    val currentAddress: AddressAppDto? = null,
)
