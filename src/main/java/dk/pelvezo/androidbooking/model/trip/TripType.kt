/*
 * Enumerates trip kinds as plain constants carrying no data or behaviour.
 */
package dk.pelvezo.androidbooking.model.trip

enum class TripType {
    Booking,
    Ridesharing,
    Civic,
}
