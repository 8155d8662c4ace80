/*
 * Holds the data for a product booking request, made serializable with kotlinx.serialization.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.booking

import kotlinx.serialization.Serializable

/**
 * Only queueToken and deviceToken default to null, so callers must pass every other field
 * explicitly, even the nullable ones.
 */
@Serializable
data class ProductBookingV2Request(
    val queueToken: String? = null,
    val deviceToken: String? = null,
    val bookingToken: String,
    val userDetails: UserDetailsDto,
    val paymentDetails: PaymentDetailsDto,
    val pickupComment: String?,
    val extras: Map<String, Int>?,
    val reference: String?,
    val campaignCode: String?
)
