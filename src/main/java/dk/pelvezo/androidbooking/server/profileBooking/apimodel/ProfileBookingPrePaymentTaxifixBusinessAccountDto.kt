/*
 * Serializable pair of a business account's numeric id and its name.
 */
package dk.pelvezo.androidbooking.server.profileBooking.apimodel

import kotlinx.serialization.Serializable

@Serializable
class ProfileBookingPrePaymentTaxifixBusinessAccountDto (
    val accountId : Long,
    val name      : String,
)
