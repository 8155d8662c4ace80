/*
 * Holds the serializable shape of one active trip in the active-trips reply: central info, both
 * addresses, customer and organisation names, and the trip's current state.
 */
package dk.pelvezo.androidbooking.server.profileCivic.apimodel.activeBooking

import dk.pelvezo.androidbooking.server.common.apimodel.AddressAppDto
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.BookingCentralInfoDto
import dk.pelvezo.androidbooking.server.profileCivic.apimodel.activeBookingStatus.CivicActiveTripStateInfoDto
import kotlinx.serialization.Serializable

/**
 * tripStatus uses the same DTO type that the single-trip status call returns.
 */
@Serializable
class CivicActiveTripDto(
    val rsrId: Long,
    val central: BookingCentralInfoDto,
    val departureAddress: AddressAppDto,
    val destinationAddress: AddressAppDto,
    val customerName: String,
    val organisationName: String,
    val tripStatus: CivicActiveTripStateInfoDto
)
