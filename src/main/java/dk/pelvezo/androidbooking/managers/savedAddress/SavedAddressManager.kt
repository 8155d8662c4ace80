/*
 * Recent-address operations open to general app code; the profile-facing interface adds server
 * sync and sign-out.
 */
package dk.pelvezo.androidbooking.managers.savedAddress

import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import kotlinx.collections.immutable.PersistentList

interface SavedAddressManager {
    val recent: PersistentList<TripBookingAddress>

    fun removeRecent(address: TripBookingAddress)
    fun addRecent(newAddress : TripBookingAddress)
    fun addAll(recent : List<TripBookingAddress>)
}
