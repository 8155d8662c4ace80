/*
 * Two flight directions, each giving a prefixed code like "FlightTravelCategory.ARRIVAL".
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.product

enum class FlightTravelCategory {
    DEPARTURE, ARRIVAL;

    fun toStringCode(): String { return "FlightTravelCategory.${this.name}"}
}
