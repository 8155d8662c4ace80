/*
 * Serializable settings holder whose properties take their defaults when a key is missing from
 * stored data; several use SerialName, so the stored key differs from the property name.
 */
package dk.pelvezo.androidbooking.storage.legacy.model.appSettings

import dk.pelvezo.androidbooking.model.trip.PaymentProviderType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AppSettingsDataLegacy1 {

    val centralPriorities: MutableMap<String, MutableSet<String>> = mutableMapOf()

    @SerialName("lastCentral")
    var lastUsedCentralKey: String? = null

    var lastUsedPaymentType: String? = null

    @SerialName("lastUsedCard")
    var lastUsedCardId: Long? = null

    /**
     * Still read from and written to the lastUsedPspName key despite the deprecation.
     */
    @Deprecated("old app")
    @SerialName("lastUsedPspName")
    var lastUsedPaymentProvider: PaymentProviderType? = null

    @SerialName("messageOfTheDayShown")
    var messageOfTheDayShownId: Int = 0

    @SerialName("acceptedTerms")
    var isTermsAccepted: Boolean = false

    @SerialName("hasBookedRidesharing")
    var hasBookedRidesharing: Boolean = false

}
