/*
 * Payment provider settings that kotlinx.serialization decodes into nullable strings, two flags
 * and a provider type.
 */
package dk.pelvezo.androidbooking.model.legacy.booking

import dk.pelvezo.androidbooking.model.trip.PaymentProviderType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a JSON object missing a key still decodes; the JSON key "type"
 * fills paymentProviderType.
 */
@Serializable
class LegacyPaymentProvider(
    val merchantId: String? = null,
    val api: String? = null,
    val paymentProviderName: String? = null,
    val pspAppId: String? = null,
    val test: Boolean = false,

    val isOneTimePaymentEnabled: Boolean = false,

    @SerialName("type")
    val paymentProviderType: PaymentProviderType? =  null
    )
