/*
 * Address search contract: suggestions are fetched for typed text, then a chosen suggestion is
 * resolved into a booking address.
 */
package dk.pelvezo.androidbooking.service.autocomplete

import dk.pelvezo.androidbooking.model.GpsLocation
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.service.autocomplete.model.AutoCompleteEntry

interface AutoCompleteService {
    /**
     * mapLocation is nullable, so a search without a map position is allowed.
     */
    suspend fun autocomplete(searchString: String, mapLocation: GpsLocation?): List<AutoCompleteEntry>
    suspend fun place(autoCompleteEntry: AutoCompleteEntry): TripBookingAddress
}
