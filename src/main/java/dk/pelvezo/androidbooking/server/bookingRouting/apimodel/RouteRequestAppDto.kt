/*
 * Serializable request body carrying a GPS position with an optional country code and postal code;
 * the companion factory builds it from a GpsLocation and switches on routeByReverseGeocode
 * whenever no country code is supplied.
 */
package dk.pelvezo.androidbooking.server.bookingRouting.apimodel

import dk.pelvezo.androidbooking.model.GpsLocation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RouteRequestAppDto(

    @SerialName("countrycode")
    val countryCode: String? = null,

    val postal: String? = null,
    val latitude: Float,
    val longitude: Float,

    val routeByReverseGeocode: Boolean = false,
) {



    companion object {

        /**
         * Only countryCode decides the flag, so a call with a postal code but a null countryCode
         * still yields routeByReverseGeocode = true.
         */
        fun create(mapLocation: GpsLocation, countryCode: String? = null, postal: String? = null): RouteRequestAppDto {
            return RouteRequestAppDto(
                countryCode = countryCode,
                postal = postal,
                latitude = mapLocation.latitude,
                longitude = mapLocation.longitude,
                // Without a country code the route is resolved by reverse geocoding
                routeByReverseGeocode = (countryCode == null),
            )
        }


    }


}
