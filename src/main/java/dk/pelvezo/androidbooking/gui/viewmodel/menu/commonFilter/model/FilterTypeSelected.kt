/*
 * Mirrors FilterType plus an All case, so a selection state can name "no filter" without using
 * null.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.commonFilter.model

import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessGroup

sealed class FilterTypeSelected {
    data object All : FilterTypeSelected()
    data object Private : FilterTypeSelected()
    data class Civic(val customerName: String) : FilterTypeSelected()
    data class Business(val group: TaxifixBusinessGroup) : FilterTypeSelected()
}
