/*
 * Holds serializable business-booking details for a trip: employee, organisation, group and
 * discount. Its toString prints them as constructor-like Kotlin text, adding the L suffix to Long
 * fields and quoting strings.
 */
package dk.pelvezo.androidbooking.model.trip

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.Serializable

@Serializable
data class TripBookingTaxifixBusiness(
    val employeeId: Long,
    val organisationName: String,
    val groupId: Long,
    val groupName: String,
    val discount: Int)
    : ToStringCodeable
{
    override fun toString() =
        """TripBookingTaxifixBusiness(
        | employeeId=${this.employeeId}L,
        | organisationName="${this.organisationName}",
        | groupId=${this.groupId}L,
        | groupName="${this.groupName}",
        | discount=${this.discount},
        |)""".trimMargin()
}
