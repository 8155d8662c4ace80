/*
 * Serializable data class carrying organisation, group and employee names and ids, compared by
 * value.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.product

import kotlinx.serialization.Serializable

@Serializable
data class TaxifixBusinessForBooking(
    val organisationName:String,
    val groupId: Long,
    val groupName:String,
    val employeeId: Long,
)
