/*
 * Enumerates trip lifecycle states, each with a rank for ordering comparisons and flags for
 * finished, cancelable and route display on tracking (false unless given). States sharing a rank
 * are neither before nor after each other.
 */
package dk.pelvezo.androidbooking.model.trip

enum class TripState(
    // This is meant for comparing two state, e.g. if the trip is between two other states
    private val order: Int,
    val isFinished: Boolean,
    val isCancelable: Boolean,
    val isRouteToBeShownOnTracking: Boolean = false
) {
    // Active
    RideSharingRequest      (-1, false, true, true),
    /**
     * PREBOOKED and WAITING share rank 0, so isStateBefore between them is false in both
     * directions.
     */
    BOOKING_PREBOOKED       (0, false, true, true),
    BOOKING_WAITING         (0, false, true, true),

    BOOKING_ASSIGNED        (1, false, false, true),

    BOOKING_CAR_EN_ROUTE    (2, false, false),

    BOOKING_CAR_ARRIVED     (3, false, false),

    BOOKING_TRIP_STARTED    (4, false, false),

    BOOKING_CAR_ARRIVED_AT_DESTINATION (5, false, false),

    // Finished (Aborted)
    BOOKING_DELETED_CENTRAL(10, true, true),
    BOOKING_DELETED_USER(10, true, true),
    UNKNOWN(10, true, true),

    // Finished (fare)
    BOOKING_PAID(10, true, false),
    BOOKING_BOM_TUR(10, true, false);

    //region State Comparison
    fun isStateBefore(other: TripState): Boolean {
        return order < other.order
    }

    fun isStateAfter(other: TripState): Boolean {
        return order > other.order
    }

    fun isStateBetween(begin: TripState, end: TripState): Boolean {
        // Both ends are inclusive: CAR_ARRIVED (3) lies between ASSIGNED (1) and TRIP_STARTED (4),
        // and so do ASSIGNED and TRIP_STARTED themselves.
        return (begin.order <= order) && (order <= end.order)
    }
    //endregion

    fun toStringCode(): String =
        "TripState.${this.name}"
}
