/*
 * Holds one booking for kotlinx.serialization to encode and decode. Every property except the
 * departure address has a default, so a serialized booking missing those keys still decodes to
 * zeros, false, nulls or empty lists.
 */
package dk.pelvezo.androidbooking.model.legacy.booking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized keys adrA, adrB and localIdTs map to the longer property names. localIdTimestamp
 * is the only var, so it can be changed after decoding.
 */
@Serializable
class LegacyBookingInfo(
    @SerialName("adrA")
    val bookingDepartureAddressA: LegacyBookingAddress,

    @SerialName("adrB")
    val bookingDestinationAddressBNonOptional: LegacyBookingAddress? = null,

    val taxiType: String? = null,

    val seats: Int = 0,

    val taxiCategory: String? = null,

    val comment: String? = null,

    val options: List<String> = emptyList(),

    val capabilities: List<String> = emptyList(),

    val pspPaymentData: LegacyPspPaymentData? = null,

    val fixedPriceOffer: LegacyPriceOfferInfo? = null,

    val isPreBooking: Boolean = false,

    val isPrePaid: Boolean = false,

    val isRideSharing: Boolean = false,

    val pickupTime: Long = 0L,
    val deliveryTime: Long = 0L,

    val year: String? = null,
    val month: String? = null,
    val dayOfMonth: String? = null,
    val dayOfWeek: String? = null,
    val hour: String? = null,
    val minute: String? = null,

    @SerialName("localIdTs")
    var localIdTimestamp: Long = 0L,

    @Deprecated("Unused, included for completeness of decode")
    val strBookingDate: String? = null,
) {
}
