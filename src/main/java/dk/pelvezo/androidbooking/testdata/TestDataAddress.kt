package dk.pelvezo.androidbooking.testdata

import dk.pelvezo.androidbooking.model.GpsLocation
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress

/**
 * Fixed addresses for tests, each with GPS coordinates.
 */
object TestDataAddress {
    val addressSvgAirport = TripBookingAddress(
        name = "Stavanger Airport",
        streetName = "Flyplassvegen",
        streetNumber = "230",
        postalCode = "4055",
        city = "Sola",
        country = "NO",
        countryName = "Norway",
        location = GpsLocation(latitude = 58.88044f, longitude = 5.631402f),
        )

    /**
     * Name is null here, so tests also cover an address that has only street, number and city.
     */
    val addressStavangerCity = TripBookingAddress(
        name = null,
        streetName = "Haakon VIIs gate",
        streetNumber = "1",
        postalCode = "4005",
        city = "Stavanger",
        country = "NO",
        countryName = "Norway",
        location = GpsLocation(latitude = 58.969975f, longitude = 5.7331076f),
        )

}
