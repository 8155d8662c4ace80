/*
 * Holds the settings of a booking central as decoded from stored legacy data through
 * kotlinx.serialization. Most fields carry defaults, so a missing key falls back to zero, empty or
 * null. The deprecated fields are only read so that decoding completes, and nothing in this class
 * uses them.
 */
package dk.pelvezo.androidbooking.model.legacy.booking

import dk.pelvezo.androidbooking.storage.legacy.model.centraldata.LegacyColorSchemeType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * serverInfo and autoBook have no defaults, so decoding fails when either key is absent. autoBook
 * is read from the key "AutoBook", while every other field uses its own property name as the key.
 */
@Serializable
class LegacyBookingCentral(
    val id: Int = 0,
    val name: String = "",
    val serverInfo: LegacyServerInfo,
    val currency: String? = null,
    val icon_color: Int = 0,
    val button_gradient: IntArray = intArrayOf(0, 0),
    @Deprecated("Unused, included for completeness of decode")
    val colorSchemeType: LegacyColorSchemeType? = null,
    @Deprecated("Unused, included for completeness of decode")
    val cacheVersion: Int = 0,
    @Deprecated("Unused, included for completeness of decode")
    val version: String? = null,
    @Deprecated("Unused, included for completeness of decode")
    @SerialName("AutoBook")
    val autoBook: Boolean,
    @Deprecated("Unused, included for completeness of decode")
    val logoId: Int? = null,
    @Deprecated("Unused, included for completeness of decode")
    val phone: String? = null,
    @Deprecated("Unused, included for completeness of decode")
    val flightNumber: Boolean? = null,
    @Deprecated("Unused, included for completeness of decode")
    val receipt: Boolean? = null,
    @Deprecated("Unused, included for completeness of decode")
    val taxiTypes: List<LegacyTaxiItem> = emptyList(),
    @Deprecated("Unused, included for completeness of decode")
    val paymentProviders: Map<String?, LegacyPaymentProvider>? = null,
    @Deprecated("Unused, included for completeness of decode")
    val ridesharings: List<LegacyCentralRideSharing>? = null
)
