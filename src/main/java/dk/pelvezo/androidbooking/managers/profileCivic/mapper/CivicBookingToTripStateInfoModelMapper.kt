package dk.pelvezo.androidbooking.managers.profileCivic.mapper

import dk.pelvezo.androidbooking.managers.profileCivic.model.activeBooking.CivicActiveTrip
import dk.pelvezo.androidbooking.model.trip.CommonTripBookingInfo
import dk.pelvezo.androidbooking.model.trip.CommonTripStateInfo

/**
 * Civic trips are presented as prebookings. Only a pickup time is known, so it fills both the
 * pickup time and the creation timestamp.
 */
fun CivicActiveTrip.toTripStateInfoModel() = CommonTripStateInfo(
    null,
    central = central,
    tripId = tripId,
    bookingNumber = tripStateInfo.bookingNumber,
    tripState = tripStateInfo.bookingState,
    vehicle = tripStateInfo.vehicleInfo,
    interval = tripStateInfo.pickupEtaInterval,

    booking = CommonTripBookingInfo(
        pickupAddressA = departureAddress,
        deliveryAddressB = destinationAddress,
        null,
        isPreBooking = true,
        pickupTime = tripStateInfo.pickupTime,
        bookingCreatedTimestamp = tripStateInfo.pickupTime,
    )
)
