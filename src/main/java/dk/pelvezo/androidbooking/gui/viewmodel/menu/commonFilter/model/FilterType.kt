/*
 * Models which bookings a filter targets: private ones, a civic customer by name, or one business
 * group.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter.model

import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessGroup

sealed class FilterType {
    data object Private : FilterType()
    data class Civic(val customerName: String) : FilterType()
    data class Business(val group: TaxifixBusinessGroup) : FilterType()
}
