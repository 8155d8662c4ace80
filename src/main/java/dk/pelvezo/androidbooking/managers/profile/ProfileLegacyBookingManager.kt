/*
 * Defines how bookings in the legacy TripStateInfoV1 format are detected, imported and added for
 * debugging.
 */
package dk.pelvezo.androidbooking.managers.profile

import dk.pelvezo.androidbooking.model.legacy.trip.TripStateInfoV1

interface ProfileLegacyBookingManager {

    fun hasBookingsToImport(): Boolean

    suspend fun importLegacyBookings()

    fun addLegacyBookingForDebug(trip: TripStateInfoV1)
}
