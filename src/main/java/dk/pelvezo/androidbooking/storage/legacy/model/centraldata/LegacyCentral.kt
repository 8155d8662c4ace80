/*
 * Holds one central's settings decoded with kotlinx.serialization, where several properties read
 * differently named JSON keys and every field except serverInfo falls back to a default when the
 * key is absent. Derived values such as color, cache key and ride-sharing availability are
 * computed from the stored fields on each read. Equality and hashing rest only on id and
 * serverInfo, and the payment checks look up the provider map by each type's pspName.
 */
package dk.pelvezo.androidbooking.storage.legacy.model.centraldata

import dk.pelvezo.androidbooking.managers.centralData.model.CentralCacheData
import dk.pelvezo.androidbooking.model.legacy.booking.LegacyServerInfo
import dk.pelvezo.androidbooking.model.trip.PaymentProviderType
import dk.pelvezo.util.MoreObjects2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Objects

@Serializable
data class LegacyCentral(
    val paymentProviders: Map<String, LegacyPaymentProvider> = emptyMap(),
    val taxiTypes: List<LegacyTaxiItem> = emptyList(),
    val id: Int = 0,
    val name: String = "",
    val cacheVersion: Int = 0,
    @SerialName("phone")
    val CentralPhoneNumber: String? = null,
    @SerialName("logoId")
    val CentralLogoNumber: Int = 0,
    @SerialName("AutoBook")
    val AutoBookEnabled: Boolean = false,
    val serverInfo: LegacyServerInfo,
    @SerialName("flightNumber")
    val FlightNumber: Boolean = false,
    val currency: String? = null,
    @SerialName("receipt")
    val isPaymentReceiptSupported: Boolean = false,
    val icon_color: Int = 0,
    val button_gradient: IntArray = intArrayOf(0, 0),
    val colorSchemeType: LegacyColorSchemeType? = null,
    @SerialName("ridesharings")
    val rideSharings: List<LegacyRideSharing> = emptyList(),
) {
    /**
     * Getter-only with no backing field, so it is rebuilt on every access and never serialized.
     */
    val centralColor: LegacyCentralColor
        get() = LegacyCentralColor(this.icon_color, this.button_gradient)
    /**
     * Key combines serverInfo.serverId with id through CentralCacheData, so its format follows
     * that helper.
     */
    val cacheKey: String
        get() = CentralCacheData.createCacheKey(this.serverInfo.serverId, this.id)
    val isRideSharingAvailable: Boolean
        get() = rideSharings.isNotEmpty()

    /**
     * Only id and serverInfo count, so two centrals with different names, providers or gradients
     * still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val central = other as LegacyCentral
        return id == central.id &&
                serverInfo == central.serverInfo
    }

    override fun hashCode(): Int {
        // Hashes the same two fields equals compares, keeping equal centrals in the same hash
        // bucket.
        return Objects.hash(id, serverInfo)
    }

    fun toStringShort(): String {
        return MoreObjects2.toStringHelper(this)
            .add("Central", id)
            .add("CentralName", name)
            .add("Server", serverInfo)
            .toString()
    }

    fun logId(): String {
        // For example, domain "a" and id 7 give "a:7".
        return serverInfo.domain + ":" + id
    }

    fun hasPaymentProviderTaxinet(): Boolean {
        return hasPaymentProvider(PaymentProviderType.TAXINET)
    }

    fun hasPaymentProviderDibs(): Boolean {
        return hasPaymentProvider(PaymentProviderType.DIBS)
    }

    fun hasPaymentProviderVipps(): Boolean {
        return hasPaymentProvider(PaymentProviderType.VIPPS)
    }

    fun hasPaymentProvider(paymentProviderType: PaymentProviderType): Boolean {
        // Map keys must match pspName exactly; an empty map gives false for every type.
        return paymentProviders.containsKey(paymentProviderType.pspName)
    }

}
