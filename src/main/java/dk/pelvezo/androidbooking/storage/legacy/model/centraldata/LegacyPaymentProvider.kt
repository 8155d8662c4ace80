/*
 * Kotlinx-serializable payment provider record from legacy central data, whose provider type is
 * read from the "type" key.
 */
package dk.pelvezo.androidbooking.storage.legacy.model.centraldata

import dk.pelvezo.androidbooking.model.trip.PaymentProviderType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only type and name must be present; missing others take defaults.
 */
@Serializable
data class LegacyPaymentProvider(
    @SerialName("type") val paymentProviderType: PaymentProviderType,
    val paymentProviderName: String,
    val merchantId: String? = null,
    val api: String? = null,
    val pspAppId: String? = null,
    val test: Boolean = false,
    val isOneTimePaymentEnabled: Boolean = false
)
