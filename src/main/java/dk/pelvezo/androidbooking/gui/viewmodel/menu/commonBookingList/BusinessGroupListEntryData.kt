/*
 * Describes one business group list entry and converts a trip's business data into a group.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList

import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessGroup
import dk.pelvezo.androidbooking.model.trip.TripBookingTaxifixBusiness

data class BusinessGroupListEntryData(
    val organizationName: String,
    val groupId: Long,
    val groupName: String
) {
    /**
     * Equality and hash use only groupId, so entries with the same id but different names count as
     * duplicates in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BusinessGroupListEntryData) return false
        return groupId == other.groupId
    }

    override fun hashCode() = groupId.hashCode()
}

/**
 * Builds the group from the trip's id and name, with an empty list and false.
 */
fun TripBookingTaxifixBusiness.toBusinessGroup() = TaxifixBusinessGroup(
    groupId, groupName, listOf(), false
)
