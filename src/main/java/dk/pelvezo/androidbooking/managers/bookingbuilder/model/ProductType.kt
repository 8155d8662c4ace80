/*
 * Seven fixed product categories; their names are printed verbatim as code.
 */
package dk.pelvezo.androidbooking.managers.bookingbuilder.model

enum class ProductType {
    Normal, StationCar, Premium, Green, ZeroEmission, LargeVehicle, RideShareAirPort
}
