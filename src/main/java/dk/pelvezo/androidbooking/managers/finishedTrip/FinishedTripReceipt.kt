/*
 * Wraps a ProfileTrip as a receipt whose id is copied from that profile trip's id.
 */
package dk.pelvezo.androidbooking.managers.finishedTrip

import dk.pelvezo.androidbooking.managers.profileTrip.model.ProfileTrip

sealed class FinishedTripReceipt constructor(
    val profileTrip: ProfileTrip,
    val id: Long
) {
    class Profile constructor(profileTrip: ProfileTrip) : FinishedTripReceipt(profileTrip, profileTrip.id)


    /**
     * Two receipts are equal when their runtime classes match and their ids match, whatever their
     * profileTrip contents. hashCode uses the same id, so equals and hashCode stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other == null
            ||  other !is FinishedTripReceipt
            ||  other.javaClass != javaClass)
            return false
        return id == other.id
    }
    override fun hashCode() = id.hashCode()
}
