/*
 * Carries optional card details for a booking prepayment as a serializable object; each field
 * defaults to null.
 */
package dk.pelvezo.androidbooking.server.profileBooking.apimodel

import kotlinx.serialization.Serializable

@Serializable
class ProfileBookingPrePaymentCardDto(

    val cardType: String? = null,

    val cardExpDate: String? = null,

    val cardPrefix: String? = null,

    val cardMask: String? = null,
)
