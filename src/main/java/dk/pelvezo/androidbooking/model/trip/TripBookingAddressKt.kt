/*
 * Checks whether a trip address has every field a booking needs.
 */
@file:JvmName("TripBookingAddressKt")

package dk.pelvezo.androidbooking.model.trip

/**
 * Matches "12B" and "12 b", but not "12-14".
 */
private val bookingStreetNumberPattern = Regex("^(\\d+)\\s?([A-Za-z]?)$")

fun TripBookingAddress.isValidForBooking() =
    listOf(street, postalCode, city, countryCode, countryName).all { it.isNotEmpty() }
            && postalCode.toIntOrNull() != null
            && (streetNo == null || streetNo.matches(bookingStreetNumberPattern))
