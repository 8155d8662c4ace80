/*
 * Serializable record of how a trip is prepaid: a provider type, an optional order id and optional
 * card info. Its toString prints this as text shaped like a constructor call.
 */
package dk.pelvezo.androidbooking.model.trip

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.Serializable

@Serializable
data class TripPrePaymentInfo(
    val paymentProviderType: PaymentProviderType,
    val pspOrderId: String? = null,
    val prePaymentCardInfo: TripPrePaymentCardInfo? = null
) : ToStringCodeable {
    /**
     * trimMargin cuts each line up to its pipe, the order id is wrapped in double quotes, and any
     * absent value prints as null.
     */
    override fun toString() = """
        |TripPrePaymentInfo(
        |  paymentProviderType=${paymentProviderType::class.simpleName}.${paymentProviderType.name},
        |  pspOrderId=${pspOrderId?.let { "\"$it\"" } ?: "null"},
        |  prePaymentCardInfo=${prePaymentCardInfo?.toStringCode() ?: "null"},
        |)
    """.trimMargin()
}
