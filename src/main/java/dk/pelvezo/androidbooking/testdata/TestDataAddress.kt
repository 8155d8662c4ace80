/*
 * Provides two fixed trip booking addresses as shared singletons, each with a GPS point.
 */
package dk.pelvezo.androidbooking.testdata

import dk.pelvezo.androidbooking.model.GpsLocation
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress

object TestDataAddress {
    val addressSvgAirport = TripBookingAddress(
        company = "Stavanger Airport",
        street = "Flyplassvegen",
        streetNo = "230",
        postalCode = "4055",
        city = "Sola",
        countryCode = "NO",
        countryName = "Norway",
        location = GpsLocation(latitude = 58.88044f, longitude = 5.631402f),
        )

    /**
     * Leaves company null, so this address exercises the case with no company line, unlike the
     * first one.
     */
    val addressStavangerCity = TripBookingAddress(
        company = null,
        street = "Haakon VIIs gate",
        streetNo = "1",
        postalCode = "4005",
        city = "Stavanger",
        countryCode = "NO",
        countryName = "Norway",
        location = GpsLocation(latitude = 58.969975f, longitude = 5.7331076f),
        )

}
