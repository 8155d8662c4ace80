@file:JvmName("TripStateInfoToGuiModelKt")

package dk.pelvezo.androidbooking.managers.trip.mapper

import dk.pelvezo.androidbooking.model.trip.CommonTripBookingInfo
import dk.pelvezo.androidbooking.model.trip.CommonTripStateInfo
import dk.pelvezo.androidbooking.model.trip.TripStateInfo

/**
 * Convert a detailed trip state / booking info into a minimal model ideally suited for updating GUI
 */
fun TripStateInfo.toCommonModel(): CommonTripStateInfo =
    CommonTripStateInfo(tripId = tripId, bookingNumber = bookingNumber, bookingUid = bookingUid,
        tripState = tripState, vehicle = vehicle, interval = interval,
        booking = CommonTripBookingInfo(
            this.booking.pickupAddressA,
            this.booking.deliveryAddressB,
            this.booking.product,
            this.booking.isPreBooking,
            this.booking.pickupTime,
            this.booking.bookingCreatedTimestamp,
            this.booking.prePaymentInfo,
            this.booking.tripBookingEstimate),
        central = this.central,
        rideSharing = this.rideSharing,
        isProfileImport = this.isProfileImport)
