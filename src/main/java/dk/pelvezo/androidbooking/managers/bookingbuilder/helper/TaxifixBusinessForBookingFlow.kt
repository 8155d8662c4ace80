package dk.pelvezo.androidbooking.managers.bookingbuilder.helper

import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import kotlinx.serialization.Serializable

@Serializable
data class TaxifixBusinessForBookingFlow(
	val employeeId: Long,
	val organisationName: String,
	val groupId: Long,
	val groupName: String,
	val isGroupUniqueInOrganization: Boolean,
	val discount: Int,
	val isWithCredit: Boolean,
	val favouriteAddresses: List<TripBookingAddress>,
) {
	/**
	 * Zero or negative discount means no discount.
	 */
	val isWithDiscount: Boolean get() = discount > 0
}
