/*
 * Maps checkstate server DTOs for the assigned vehicle and the trip interval onto trip models.
 * Most fields are copied one-to-one. The vehicle's location is converted through
 * GpsLocationMapper, which is brought into scope with with.
 */
package dk.pelvezo.androidbooking.managers.trip.mapper

import dk.pelvezo.androidbooking.mapper.GpsLocationMapper
import dk.pelvezo.androidbooking.model.trip.TripInterval
import dk.pelvezo.androidbooking.model.trip.TripVehicleInfo
import dk.pelvezo.androidbooking.server.booking.apimodel.checkstate.IntervalDto
import dk.pelvezo.androidbooking.server.booking.apimodel.checkstate.VehicleInfoDto

object ProductDtoToModelMapper {
    /**
     * A null location stays null and is not passed to GpsLocationMapper.
     */
    fun VehicleInfoDto.toModel() = TripVehicleInfo(
        vehicleNumber = this.vehicleNumber,
        location = this.location?.let { with(GpsLocationMapper) { it.toModel() } },
        direction = this.direction,
        taxiPhone = this.taxiPhone,
        taxiRegNo = this.taxiRegNo,
        taxiBrand = this.taxiBrand,
        taxiColor = this.taxiColor)

    /**
     * start and end are copied as they are, with no conversion.
     */
    fun IntervalDto.toModel() = TripInterval(
        start = this.start,
        end = this.end)
}
