/*
 * Groups trip states into prebooked-waiting, active and aborted sets, picked by explicit lists or
 * flags rather than by rank.
 */
@file:JvmName("TripStateKt")

package dk.pelvezo.androidbooking.model.trip

fun TripState.isPrebookedWaiting(): Boolean {
    return when(this) {
        TripState.RideSharingRequest, TripState.BOOKING_PREBOOKED -> true
        else -> false
    }
}

fun TripState.isActive(): Boolean {
    return when(this) {
        // WAITING counts as active, while PREBOOKED, which shares its rank, does not.
        TripState.BOOKING_WAITING,
        TripState.BOOKING_ASSIGNED,
        TripState.BOOKING_CAR_ARRIVED,
        TripState.BOOKING_CAR_EN_ROUTE,
        TripState.BOOKING_TRIP_STARTED,
        TripState.BOOKING_CAR_ARRIVED_AT_DESTINATION -> true
        else -> false
    }
}

/**
 * Covers every finished state except BOOKING_PAID, including UNKNOWN and BOOKING_BOM_TUR.
 */
fun TripState.isAborted(): Boolean = this.isFinished && this != TripState.BOOKING_PAID
