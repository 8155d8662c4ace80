/*
 * Maps planned-booking DTOs into CivicPlannedBooking models. The booking id type depends on which
 * optional id the server filled in: a schedule id gives a scheduled-trip id, a custom trip id
 * gives a custom-trip id, and neither gives Unknown. Addresses map through GpsLocationMapper for
 * their location, and central data becomes CentralInfo with server connection details.
 */
package dk.pelvezo.androidbooking.managers.profileCivic.mapper

import dk.pelvezo.androidbooking.managers.profileCivic.model.plannedBooking.CivicAddress
import dk.pelvezo.androidbooking.managers.profileCivic.model.plannedBooking.CivicBookingId
import dk.pelvezo.androidbooking.managers.profileCivic.model.plannedBooking.CivicPlannedBooking
import dk.pelvezo.androidbooking.mapper.GpsLocationMapper
import dk.pelvezo.androidbooking.model.trip.CentralInfo
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.profileCivic.apimodel.plannedBooking.CivicAddressDto
import dk.pelvezo.androidbooking.server.profileCivic.apimodel.plannedBooking.CivicPlannedBookingCentralDto
import dk.pelvezo.androidbooking.server.profileCivic.apimodel.plannedBooking.CivicPlannedBookingDto

fun CivicPlannedBookingDto.toModel() = CivicPlannedBooking(
    bookingId = when {
        // Checked first, so a DTO that carries both a schedule id and a custom trip id becomes a
        // ScheduledTripId.
        this.scheduleId != null -> CivicBookingId.ScheduledTripId(
            customerId = this.civicCustomerId,
            scheduleId = this.scheduleId,
            returnTrip = this.returnTrip,
            scheduledDayTimestamp = this.scheduledDayTimestamp,
        )

        // Smart-cast to non-null here, because it is reached only when scheduleId is null and
        // customTripId is present.
        this.customTripId != null -> CivicBookingId.CustomTripId(
            customerId = this.civicCustomerId,
            customTripId = this.customTripId,
        )

        else -> CivicBookingId.Unknown(
            customerId = this.civicCustomerId,
        )
    },

    customerName = this.civicCustomerName,
    organisationName = this.civicOrganisationName,
    departureAddress = this.departureAddress.toModel(),
    destinationAddress = this.destinationAddress.toModel(),
    departureTime = this.departureTime,
    arrivalTime = this.arrivalTime,
    central = this.central.toModel(),
    vehicleIdentifier = this.vehicleIdentifier,
    bookingNumber = this.bookingNumber,
)


/**
 * Street parts are copied as-is, and only the location is converted.
 */
fun CivicAddressDto.toModel() = CivicAddress(
    streetName = this.streetName,
    streetNumber = this.streetNumber,
    city = this.city,
    location = with(GpsLocationMapper) { this@toModel.location.toModel() },
)

/**
 * serverHost becomes the domain. A null serverPort defaults to 443, so (host, null) yields port
 * 443 while (host, 8443) keeps 8443.
 */
fun CivicPlannedBookingCentralDto.toModel() = CentralInfo(
    identifier = this.identifier,
    name = this.name,
    serverInfo = TripServerInfo(
        serverIdentifier = this.serverIdentifier,
        domain = this.serverHost,
        port = this.serverPort ?: 443,
    )
)
