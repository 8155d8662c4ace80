/*
 * Serializable record linking an employee to an organisation and group with an integer discount,
 * printed by toString as constructor-like text.
 */
package dk.pelvezo.androidbooking.server.profileBooking.apimodel

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.Serializable

/**
 * When decoding with kotlinx.serialization, a missing discount key falls back to the default of 0.
 */
@Serializable
data class BookingTaxifixBusinessDto constructor(
    val employeeId: Long,
    val organisationName: String,
    val groupId: Long,
    val groupName: String,
    val discount: Int = 0,
): ToStringCodeable {
    /**
     * Long values get an L suffix, for example employeeId 42 prints as 42L, and strings are
     * quoted, so each line reads as a Kotlin literal.
     */
    override fun toString(): String = """BookingTaxifixBusinessDto(
 employeeId=${employeeId}L,
 organisationName="$organisationName",
 groupId=${groupId}L,
 groupName="$groupName",
 discount=$discount,
)"""
}
