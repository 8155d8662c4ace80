/*
 * Copies latitude and longitude between GpsLocationDto and GpsLocation. AddressAppDtoMapper uses
 * it for the location of the addresses it converts.
 */
package dk.pelvezo.androidbooking.mapper

import dk.pelvezo.androidbooking.model.GpsLocation
import dk.pelvezo.androidbooking.server.common.apimodel.GpsLocationDto

object GpsLocationMapper {

    fun GpsLocationDto.toModel(): GpsLocation =
        GpsLocation(
            latitude = latitude,
            longitude = longitude
        )

    fun GpsLocation.toDto(): GpsLocationDto =
        GpsLocationDto(
            latitude = latitude,
            longitude = longitude
        )
}
