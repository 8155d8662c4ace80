package dk.pelvezo.androidbooking.managers.profileCivic.mapper

import dk.pelvezo.androidbooking.managers.profileCivic.model.activeBooking.CivicActiveTrip
import dk.pelvezo.androidbooking.model.trip.CommonTripBookingInfo
import dk.pelvezo.androidbooking.model.trip.CommonTripStateInfo

/**
 * Civic trips are presented as reservations. Only a pickup time is known, so it fills both
 * scheduled departure and arrival.
 */
fun CivicActiveTrip.toTripStateInfoModel() = CommonTripStateInfo(
    null,
    central = central,
    tripId = tripId,
    bookingNumber = tripStateInfo.bookingNumber,
    bookingState = tripStateInfo.bookingState,
    vehicleInfo = tripStateInfo.vehicleInfo,
    pickupEtaInterval = tripStateInfo.pickupEtaInterval,

    tripInfo = CommonTripBookingInfo(
        departureAddress = departureAddress,
        destinationAddress = destinationAddress,
        null,
        isReservation = true,
        scheduledDepartureTime = tripStateInfo.pickupTime,
        scheduledArrivalTime = tripStateInfo.pickupTime,
    )
)
