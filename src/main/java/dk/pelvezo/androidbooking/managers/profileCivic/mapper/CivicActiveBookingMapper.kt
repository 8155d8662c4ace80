/*
 * Converts server DTOs for active Civic trips into app models. The trip mapper builds the TripId
 * from the central's server identifier, the rsrId and TripType.Civic. It converts both addresses
 * with AddressAppDtoMapper and passes the status block to the state-info mapper below. That mapper
 * turns the pickup time into epoch form, maps the optional ETA interval and vehicle through
 * ProductDtoToModelMapper, and translates the Civic booking status enum into the shared TripState.
 */
package dk.pelvezo.androidbooking.managers.profileCivic.mapper

import dk.pelvezo.androidbooking.managers.profile.mapper.toModel
import dk.pelvezo.androidbooking.managers.profileCivic.model.activeBooking.CivicActiveTrip
import dk.pelvezo.androidbooking.managers.profileCivic.model.activeBooking.CivicActiveTripStateInfo
import dk.pelvezo.androidbooking.managers.trip.mapper.ProductDtoToModelMapper
import dk.pelvezo.androidbooking.mapper.AddressAppDtoMapper
import dk.pelvezo.androidbooking.model.trip.TripId
import dk.pelvezo.androidbooking.model.trip.TripState
import dk.pelvezo.androidbooking.model.trip.TripType
import dk.pelvezo.androidbooking.server.profileCivic.apimodel.activeBooking.CivicActiveTripDto
import dk.pelvezo.androidbooking.server.profileCivic.apimodel.activeBooking.CivicBookingStatusDto
import dk.pelvezo.androidbooking.server.profileCivic.apimodel.activeBooking.CivicBookingStatusDto.*
import dk.pelvezo.androidbooking.server.profileCivic.apimodel.activeBookingStatus.CivicActiveTripStateInfoDto

/**
 * Trips from different servers with the same rsrId get distinct TripIds because the server
 * identifier is part of the id.
 */
fun CivicActiveTripDto.toModel() = CivicActiveTrip(
    tripId = TripId(
        serverId = central.server.serverIdentifier,
        id = rsrId,
        type = TripType.Civic
    ),
    central = central.toModel(),
    departureAddress = AddressAppDtoMapper.toModel(departureAddress),
    destinationAddress = AddressAppDtoMapper.toModel(destinationAddress),
    customerName = customerName,
    organisationName = organisationName,
    tripStateInfo = tripStatus.toModel(),
)

/**
 * Null ETA interval or vehicle info stays null, and only present values are mapped.
 */
fun CivicActiveTripStateInfoDto.toModel() = CivicActiveTripStateInfo(
    bookingNumber = this.bookingNumber,
    bookingState = this.bookingState.toModel(),
    pickupTime = this.pickupTime.toEpoch(),
    pickupEtaInterval = this.pickupEtaInterval?.let { with(ProductDtoToModelMapper) { it.toModel() } },
    vehicleInfo = this.vehicleInfo?.let { with(ProductDtoToModelMapper) { it.toModel() } },
)


/**
 * The when has no else branch, so adding a constant to CivicBookingStatusDto stops compilation
 * until it is mapped here.
 */
private fun CivicBookingStatusDto.toModel(): TripState = when (this) {
    // Both unlinked and created bookings show as waiting.
    UNLINKED,
    CREATED -> TripState.BOOKING_WAITING

    CAB_FOUND -> TripState.BOOKING_ASSIGNED
    CAB_EN_ROUTE -> TripState.BOOKING_CAR_EN_ROUTE
    CAB_ARRIVED -> TripState.BOOKING_CAR_ARRIVED
    TRIP_STARTED -> TripState.BOOKING_TRIP_STARTED
    CAB_ARRIVED_AT_DESTINATION -> TripState.BOOKING_CAR_ARRIVED_AT_DESTINATION
    BOOKING_DELETED -> TripState.BOOKING_DELETED_CENTRAL
    BOOKING_PAID -> TripState.BOOKING_PAID
    NO_CUSTOMER -> TripState.BOOKING_BOM_TUR

    // An unrecognised status from the server is shown as assigned instead of failing the mapping.
    NEW_UNSUPPORTED_TYPE -> TripState.BOOKING_ASSIGNED
}
