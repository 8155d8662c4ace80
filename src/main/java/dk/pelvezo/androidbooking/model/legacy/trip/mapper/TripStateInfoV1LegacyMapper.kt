/*
 * Translates trip records between the stored V1 classes and the current trip model, in both
 * directions. Reading goes from FinishedTripV1 to TripStateInfoV1, then to TripStateV1 and
 * TripBookingInfoV1. Each of these converts through its own toNewModel, while all other fields are
 * copied unchanged. Writing mirrors that chain through the toLegacyV6NonProfileModel functions,
 * which rebuild booking extras into SelectedProductExtras under the product's price currency. The
 * writing direction throws for a trip state that has no V1 counterpart, and it can drop extras
 * entirely.
 */
package dk.pelvezo.androidbooking.model.legacy.trip.mapper

import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductExtra
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedProductExtras
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.toTripModel
import dk.pelvezo.androidbooking.model.legacy.trip.FinishedTripV1
import dk.pelvezo.androidbooking.model.legacy.trip.TripBookingInfoV1
import dk.pelvezo.androidbooking.model.legacy.trip.TripStateInfoV1
import dk.pelvezo.androidbooking.model.legacy.trip.TripStateV1
import dk.pelvezo.androidbooking.model.trip.FinishedTrip
import dk.pelvezo.androidbooking.model.trip.TripBookingInfo
import dk.pelvezo.androidbooking.model.trip.TripProductExtra
import dk.pelvezo.androidbooking.model.trip.TripState
import dk.pelvezo.androidbooking.model.trip.TripStateInfo

/**
 * Wraps a finished trip for V1 storage. Only the nested trip is converted, so this throws when
 * that trip's state has no V1 counterpart.
 */
fun FinishedTrip.toFinishedTripV1(): FinishedTripV1 {
    return FinishedTripV1(
        key = key,
        trip = trip.toLegacyV6NonProfileModel(),
        receipt = receipt,
        rating = rating
    )
}

/**
 * Reads a stored finished trip back. Key, receipt and rating pass through unchanged, and the trip
 * goes through TripStateInfoV1.toNewModel.
 */
fun FinishedTripV1.toNewModel(): FinishedTrip {
    return FinishedTrip(
        key = key,
        trip = trip.toNewModel(),
        receipt = receipt,
        rating = rating
    )
}

/**
 * Copies the identity, vehicle, interval, central and ride-sharing fields as they are. Only the
 * state enum and the booking info need their own conversion.
 */
fun TripStateInfoV1.toNewModel(): TripStateInfo {
    return TripStateInfo(
        tripId = tripId,
        bookingNumber = bookingNumber,
        bookingUid = bookingUid,
        tripState = tripState.toNewModel(),
        vehicle = vehicle,
        interval = interval,
        booking = booking.toNewModel(),
        central = central,
        rideSharing = rideSharing
    )
}

/**
 * This when covers every V1 state and has no else branch. Adding a value to TripStateV1 therefore
 * stops this compiling until the new value is mapped here.
 */
private fun TripStateV1.toNewModel(): TripState {
    return when (this) {
        TripStateV1.RideSharingRequest -> TripState.RideSharingRequest
        TripStateV1.BOOKING_PREBOOKED -> TripState.BOOKING_PREBOOKED
        TripStateV1.BOOKING_WAITING -> TripState.BOOKING_WAITING
        TripStateV1.BOOKING_ASSIGNED -> TripState.BOOKING_ASSIGNED
        TripStateV1.BOOKING_CAR_EN_ROUTE -> TripState.BOOKING_CAR_EN_ROUTE
        TripStateV1.BOOKING_CAR_ARRIVED -> TripState.BOOKING_CAR_ARRIVED
        TripStateV1.BOOKING_TRIP_STARTED -> TripState.BOOKING_TRIP_STARTED
        TripStateV1.BOOKING_DELETED_CENTRAL -> TripState.BOOKING_DELETED_CENTRAL
        TripStateV1.BOOKING_DELETED_USER -> TripState.BOOKING_DELETED_USER
        TripStateV1.UNKNOWN -> TripState.UNKNOWN
        TripStateV1.BOOKING_PAID -> TripState.BOOKING_PAID
        TripStateV1.BOOKING_BOM_TUR -> TripState.BOOKING_BOM_TUR
    }
}

/**
 * Copies the booking fields one to one. The stored selectedExtras are turned into the current list
 * form by toTripModel.
 */
fun TripBookingInfoV1.toNewModel(): TripBookingInfo {
    return TripBookingInfo(
        pickupAddressA = pickupAddressA,
        deliveryAddressB = deliveryAddressB,
        product = product,
        isPreBooking = isPreBooking,
        pickupTime = pickupTime,
        bookingCreatedTimestamp = bookingCreatedTimestamp,
        prePaymentInfo = prePaymentInfo,
        tripBookingEstimate = tripBookingEstimate,
        productExtras = selectedExtras.toTripModel(),
    )
}

// --------------------------------------------------------------------------------
// LegacyV6
// --------------------------------------------------------------------------------

internal fun TripStateInfo.toLegacyV6NonProfileModel(): TripStateInfoV1 {
    // Mirrors TripStateInfoV1.toNewModel. The state conversion is the step here that may throw.
    return TripStateInfoV1(
        tripId = tripId,
        bookingNumber = bookingNumber,
        bookingUid = bookingUid,
        tripState = tripState.toLegacyV6NonProfileModel(),
        vehicle = vehicle,
        interval = interval,
        booking = booking.toLegacyV6NonProfileModel(),
        central = central,
        rideSharing = rideSharing
    )
}

/**
 * Maps each state named here to the V1 state of the same name. Any other TripState value reaches
 * the else branch and throws IllegalStateException, which aborts the whole
 * toLegacyV6NonProfileModel chain that called it.
 */
private fun TripState.toLegacyV6NonProfileModel(): TripStateV1 {
    return when (this) {
        TripState.UNKNOWN -> TripStateV1.UNKNOWN
        TripState.BOOKING_PAID -> TripStateV1.BOOKING_PAID
        TripState.BOOKING_BOM_TUR -> TripStateV1.BOOKING_BOM_TUR
        TripState.RideSharingRequest -> TripStateV1.RideSharingRequest
        TripState.BOOKING_PREBOOKED -> TripStateV1.BOOKING_PREBOOKED
        TripState.BOOKING_WAITING -> TripStateV1.BOOKING_WAITING
        TripState.BOOKING_ASSIGNED -> TripStateV1.BOOKING_ASSIGNED
        TripState.BOOKING_CAR_EN_ROUTE -> TripStateV1.BOOKING_CAR_EN_ROUTE
        TripState.BOOKING_CAR_ARRIVED -> TripStateV1.BOOKING_CAR_ARRIVED
        TripState.BOOKING_TRIP_STARTED -> TripStateV1.BOOKING_TRIP_STARTED
        TripState.BOOKING_DELETED_CENTRAL -> TripStateV1.BOOKING_DELETED_CENTRAL
        TripState.BOOKING_DELETED_USER -> TripStateV1.BOOKING_DELETED_USER
        else -> throw IllegalStateException("Unsupported $this")
    }
}

/**
 * selectedExtras depends on the product's price. When the price or its currency is null, the
 * extras are written as null even if productExtras has entries. An empty productExtras list also
 * yields null through the helper below.
 */
fun TripBookingInfo.toLegacyV6NonProfileModel(): TripBookingInfoV1 {
    return TripBookingInfoV1(
        pickupAddressA = pickupAddressA,
        deliveryAddressB = deliveryAddressB,
        product = product,
        isPreBooking = isPreBooking,
        pickupTime = pickupTime,
        bookingCreatedTimestamp = bookingCreatedTimestamp,
        prePaymentInfo = prePaymentInfo,
        tripBookingEstimate = tripBookingEstimate,
        selectedExtras = this.product.price?.currency?.let { currency ->
            this.productExtras.toLegacyV6NonProfileModel(currency)
        }
    )
}

// --------------------------------------------------------------------------------
// MigrationV6Helpers
// --------------------------------------------------------------------------------

private fun List<TripProductExtra>.toLegacyV6NonProfileModel(currency: String): SelectedProductExtras? {

    // TODO what should we do instead of this?
    if (this.isEmpty()) return null

    // Each TripProductExtra becomes one ProductExtra key, with maxLimit set to its count, and that
    // same count is stored as the selected amount. limitCaption is always the fixed debug string.
    // If two extras build equal ProductExtra keys, the later put replaces the earlier one.
    return SelectedProductExtras(
        currency = currency,
        selectedExtras = buildMap {
            this@toLegacyV6NonProfileModel.forEach {
                // priceMap has one entry per step 1..count, each holding the whole totalPrice.
                // For example, count 3 gives keys 1, 2 and 3, all set to totalPrice. A count of 0
                // or less gives an empty map.
                put(
                    ProductExtra(
                        category = it.category,
                        caption = it.caption,
                        maxLimit = it.count,
                        priceMap = (1..it.count).associateWith { numberOfItems ->
                            it.totalPrice // should be divided per numberOfItems?
                        },
                        limitCaption = "Debug - no text here"
                    ),
                    it.count
                )
            }
        }
    )
}
