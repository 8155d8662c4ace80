/*
 * Kinds of trip price, held in TripPrice.type.
 */
package dk.pelvezo.androidbooking.model.trip

enum class TripPriceType {
    Fixed,
    Max
}
