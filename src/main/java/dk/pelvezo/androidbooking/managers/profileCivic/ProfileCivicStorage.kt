/*
 * Abstracts persistence of the user's Civic customers and planned bookings. Properties expose the
 * stored contents, each update method writes and then returns a list, and onSignOut resets state
 * when the user signs out.
 */
package dk.pelvezo.androidbooking.managers.profileCivic

import dk.pelvezo.androidbooking.managers.profileCivic.model.customer.CivicCustomer
import dk.pelvezo.androidbooking.managers.profileCivic.model.plannedBooking.CivicPlannedBooking

interface ProfileCivicStorage {

    // ---------------------------------------------------------------------------------------------
    // customers
    // ---------------------------------------------------------------------------------------------

    val customers: List<CivicCustomer>

    /**
     * Takes a Set, so duplicate customers are already collapsed by equality. The whole stored
     * customer list is replaced.
     */
    fun updatedCivicCustomers(taxifixCivicCustomers: Set<CivicCustomer>): List<CivicCustomer>

    // ---------------------------------------------------------------------------------------------
    // planned bookings
    // ---------------------------------------------------------------------------------------------

    val plannedBookings: List<CivicPlannedBooking>

    /**
     * Replaces all stored planned bookings with the given list.
     */
    fun updatedPlannedBookings(plannedBookings: List<CivicPlannedBooking>): List<CivicPlannedBooking>
    /**
     * Returns the planned-booking list as it stands after the removal.
     */
    fun removePlannedBooking(plannedBooking: CivicPlannedBooking): List<CivicPlannedBooking>

    // ---------------------------------------------------------------------------------------------
    // SignOut
    // ---------------------------------------------------------------------------------------------

    fun onSignOut()
}
