/*
 * Converts a legacy Drive record into legacy trip models. toTripStateInfoV1 builds the trip id,
 * state, vehicle, booking and central parts. toFinishedTripV1 calls it with the finished flag set,
 * then adds a receipt and an optional rating under the key the caller supplies.
 */
package dk.pelvezo.androidbooking.managers.finishedTrip.mapper

import dk.pelvezo.androidbooking.mapper.toNewTripModel
import dk.pelvezo.androidbooking.mapper.toNewTripModelV1
import dk.pelvezo.androidbooking.model.legacy.trip.FinishedTripV1
import dk.pelvezo.androidbooking.model.legacy.trip.TripStateInfoV1
import dk.pelvezo.androidbooking.model.legacy.trip.TripStateV1
import dk.pelvezo.androidbooking.model.trip.TripCentralInfo
import dk.pelvezo.androidbooking.model.trip.TripColors
import dk.pelvezo.androidbooking.model.trip.TripId
import dk.pelvezo.androidbooking.model.trip.TripRating
import dk.pelvezo.androidbooking.model.trip.TripReceipt
import dk.pelvezo.androidbooking.model.trip.TripType
import dk.pelvezo.androidbooking.model.trip.TripVehicleInfo
import dk.pelvezo.androidbooking.storage.legacy.model.drive.Drive

/**
 * Throws NullPointerException if bookingServerInfo or bookingInfo is null. A null drive id becomes
 * 0 in TripId.
 */
fun Drive.toTripStateInfoV1(isFinishedTrip: Boolean): TripStateInfoV1 {
    // Converted once and shared by the trip id and the central info, so both carry the same server
    // identifier.
    val serverInfo = bookingServerInfo!!.toNewTripModel()
    // The state is chosen in order. A finished drive is always BOOKING_PAID. Otherwise a non-null
    // cabNo gives BOOKING_ASSIGNED, and that cabNo also produces the vehicle info. With no cabNo
    // the state is BOOKING_WAITING and vehicle is null.
    return TripStateInfoV1(
        tripId = TripId(serverInfo.serverIdentifier, id ?: 0L, TripType.Booking),
        bookingNumber = bookingNumber,
        tripState = if (isFinishedTrip)
                    TripStateV1.BOOKING_PAID
                else if (cabNo != null)
                    TripStateV1.BOOKING_ASSIGNED
                else
                    TripStateV1.BOOKING_WAITING,
        vehicle = cabNo?.let { TripVehicleInfo(it) },
        booking = bookingInfo!!.toNewTripModelV1(),
        central = TripCentralInfo(
                    centralId,
                    centralName ?: "",
                    serverInfo,
                    TripColors.createFromOldColors(centralIconColor, centralBtnGradientColor)
        ),
    )
}

fun Drive.toFinishedTripV1(key: Long): FinishedTripV1 {
    val tripStateInfo = toTripStateInfoV1(true)
    // TripReceipt is built from positional arguments, so their order must match its constructor. A
    // missing driverId becomes an empty string, and a literal 0f is passed between priceTips and
    // priceCurrency.
    val receipt = TripReceipt(receiptId, driverId ?: "", date, dateEnd, distance, priceTotal, priceMeterAmount, priceExtra, priceDiscount, priceTips, 0f, priceCurrency, priceVat, priceVatPct)
    // A rating is kept only when ratingDate is positive; a ratingDate of 0 yields a null rating.
    val rating =
        if (ratingDate > 0L)
             TripRating(rating, ratingDate)
        else null

    return FinishedTripV1(key, tripStateInfo, receipt, rating)
}
