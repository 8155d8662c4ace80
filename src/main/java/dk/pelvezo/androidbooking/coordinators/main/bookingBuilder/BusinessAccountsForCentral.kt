/*
 * Looks up the profile's business accounts for the booking builder's current central, keyed by
 * that central's server identifier and id.
 */
package dk.pelvezo.androidbooking.coordinators.main.bookingBuilder

import dk.pelvezo.androidbooking.managers.bookingbuilder.helper.TaxifixBusinessForBookingFlow

internal suspend fun DefaultBookingBuildingCoordinator.businessAccountsForCentral(): List<TaxifixBusinessForBookingFlow> {
    val centralInfo = bookingBuilder.central
    return profileManager.getBusinessAccountsForCentral(
        centralInfo.serverInfo.serverIdentifier,
        centralInfo.id,
    )
}
