/*
 * Serializable request body that links a taxi card's account and user numbers to an employee id.
 */
package dk.pelvezo.androidbooking.server.profileBusiness.apimodel

import kotlinx.serialization.Serializable

@Serializable
class BusinessTaxiCardWithEmployeeRequestDto(
    val employeeId: Long,
    val accountNumber: String,
    val userNumber: String
)
