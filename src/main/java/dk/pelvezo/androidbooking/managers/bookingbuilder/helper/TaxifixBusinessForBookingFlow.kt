package dk.pelvezo.androidbooking.managers.bookingbuilder.helper

import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import kotlinx.serialization.Serializable
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessAgreement
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessGroup
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization
import dk.pelvezo.androidbooking.model.trip.TripBookingTaxifixBusiness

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

/**
 * Without an agreement, discount is 0, credit is off and favourites are empty. isGroupUniqueInOrganization is
 * true only when the organisation has exactly one group.
 */
fun TaxifixBusinessGroup.toBookingFlow(org: TaxifixBusinessOrganization, agreement: TaxifixBusinessAgreement?): TaxifixBusinessForBookingFlow {
   return TaxifixBusinessForBookingFlow(
        employeeId = org.employeeId,
        organisationName = org.name,
        groupId = this.groupId,
        groupName = this.groupName,
        isGroupUniqueInOrganization = org.groups.size == 1,
        discount = agreement?.discount ?: 0,
        isWithCredit = agreement?.isWithCredit ?: false,
        favouriteAddresses = agreement?.favouriteAddresses ?: emptyList()
    )
}

/**
 * Only employee, organisation, group and discount reach the trip model; credit flag, favourites
 * and isGroupUniqueInOrganization are dropped.
 */
fun TaxifixBusinessForBookingFlow.toTripModel(): TripBookingTaxifixBusiness {
    return TripBookingTaxifixBusiness(
        employeeId = this.employeeId,
        organisationName = this.organisationName,
        groupId = this.groupId,
        groupName = this.groupName,
        discount = this.discount,
    )
}
