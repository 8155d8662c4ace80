/*
 * Lists why booking is not ready, and isNoCoverageAtLocation groups the two cases where the
 * location has no address or no serving central.
 */
package dk.pelvezo.androidbooking.managers.booking

enum class BookingNotReadyReason {
    Updating,
    NoCentralsAtAddress,
    NoAddressAtLocation,
    NotReadyOtherReason,
    Error,
    ;

    val isNoCoverageAtLocation get() = when (this) {
        NoCentralsAtAddress,
        NoAddressAtLocation,
        -> true
        else -> false
    }
}
