/*
 * Enumerates the V1 trip states; each renders as a qualified code string.
 */
package dk.pelvezo.androidbooking.model.legacy.trip

enum class TripStateV1 {
    RideSharingRequest,
    BOOKING_PREBOOKED,
    BOOKING_WAITING,
    BOOKING_ASSIGNED,
    BOOKING_CAR_EN_ROUTE,
    BOOKING_CAR_ARRIVED,
    BOOKING_TRIP_STARTED,
    BOOKING_DELETED_CENTRAL,
    BOOKING_DELETED_USER,
    UNKNOWN,
    BOOKING_PAID,
    BOOKING_BOM_TUR;

    /**
     * Prefixes the constant name, so BOOKING_PAID gives TripStateV1.BOOKING_PAID.
     */
    fun toStringCode(): String {
        return "TripStateV1.$name"
    }
}
