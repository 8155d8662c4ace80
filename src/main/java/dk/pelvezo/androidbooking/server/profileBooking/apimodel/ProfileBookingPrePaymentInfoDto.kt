/*
 * Bundles prepayment details for a profile booking, nesting the card object; every field is
 * optional and null by default.
 */
package dk.pelvezo.androidbooking.server.profileBooking.apimodel

import kotlinx.serialization.Serializable

/**
 * The payment provider field is encoded by its own named serializer, not the default one.
 */
@Serializable
class ProfileBookingPrePaymentInfoDto (
    @Serializable(with = ProfileBookingPaymentProviderTypeDtoSerializer::class)
    val paymentProvider: ProfileBookingPaymentProviderTypeDto? = null,

    val pspOrderId: String? = null,

    val card: ProfileBookingPrePaymentCardDto? = null,

    val taxifixBusinessAccount: ProfileBookingPrePaymentTaxifixBusinessAccountDto? = null,
)
