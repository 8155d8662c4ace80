/*
 * Serializable request body for creating a payment; the payment type is encoded by
 * PaymentTypeDtoSerializer instead of the default encoding.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.payment

import dk.pelvezo.androidbooking.server.booking.apimodel.booking.PaymentTypeDto
import dk.pelvezo.androidbooking.server.booking.apimodel.booking.PaymentTypeDtoSerializer
import kotlinx.serialization.Serializable

/**
 * No field has a default value, so each one must be present when decoding.
 */
@Serializable
class PaymentCreateRequest(
	val central: Int,
	val userPhone: String,
	@Serializable(with = PaymentTypeDtoSerializer::class)
	val paymentType: PaymentTypeDto,
	val pspOrderId: String,
	val amount: Int,
	val isAppDirectDeepLink: Boolean,
	val fallbackUrl: String
)
