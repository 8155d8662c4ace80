/*
 * Two-value direction enum, mapped onto a flight category and into a prefixed string code.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.product

enum class TravelCategory {
    LEAVING,
    ARRIVING,
    ;
    fun toFlightCategory(): FlightTravelCategory {
        // The when has no else, so adding a constant breaks compilation until it is mapped here.
        return when (this) {
            LEAVING -> FlightTravelCategory.ARRIVAL
            ARRIVING -> FlightTravelCategory.DEPARTURE
        }
    }
}

/**
 * For example, ARRIVING yields "TravelCategory.ARRIVING".
 */
fun TravelCategory.toStringCode() = "TravelCategory.$name"
