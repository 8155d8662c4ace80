/*
 * Holds one stored drive as a mutable kotlinx.serialization model, with the legacy booking, server
 * and address models nested inside it. Every property has a default, so decoding fills in only the
 * keys that are present, and many keys use the short names given by @SerialName.
 */
package dk.pelvezo.androidbooking.storage.legacy.model.drive

import dk.pelvezo.androidbooking.model.legacy.booking.LegacyBookingAddress
import dk.pelvezo.androidbooking.model.legacy.booking.LegacyBookingInfo
import dk.pelvezo.androidbooking.model.legacy.booking.LegacyServerInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Legacy stored drive, serialized with short field names.
 */
@Serializable
class Drive {

    /**
     * The id is nullable but defaults to 0L, so a missing key decodes as 0 while an explicit null
     * stays null.
     */
    var id: Long? = 0L

    @SerialName("bookNum")
    var bookingNumber: String? = null

    var bookingInfo: LegacyBookingInfo? = null

    @SerialName("serverInfo")
    var bookingServerInfo: LegacyServerInfo? = null

    @SerialName("gCDestAdr")
    var taxiGeoCodedDestinationAddress: LegacyBookingAddress? = null

    var date: Long = 0L

    var dateEnd: Long = 0L

    @SerialName("ctrlId")
    var centralId: Int = 0

    @SerialName("ctrlName")
    var centralName: String? = null

    @SerialName("ctrlIconCol")
    var centralIconColor: Int = 0

    /**
     * The gradient defaults to two zero entries, but a decoded array keeps whatever length the
     * stored data has.
     */
    @SerialName("ctrlBtnCol")
    var centralBtnGradientColor: IntArray = intArrayOf(0,0)

    var cabNo: String? = null

    var driverId: String? = null

    var receiptId: String? = null

    @SerialName("priceCur")
    var priceCurrency: String = "kr"

    /**
     * Each price part is its own Float, and nothing here computes the total from the others.
     */
    var priceTotal: Float = 0f
    @SerialName("priceExt")
    var priceExtra: Float = 0f
    @SerialName("priceDisc")
    var priceDiscount: Float = 0f
    var priceTips: Float = 0f
    var priceVat: Float = 0f
    var priceVatPct: Float = 0f
    @SerialName("priceMeter")
    var priceMeterAmount: Float = 0f

    var distance: Float = 0f

    @SerialName("inPrgs")
    var inProgress: Boolean = false

    @SerialName("bookTs")
    var bookingCreatedTimestamp: Long = 0L

    @SerialName("cabFoundTs")
    var cabFoundTimestamp: Long = 0L

    @SerialName("rate")
    var rating: Float = 0f

    @SerialName("rateDate")
    var ratingDate: Long = 0L

    // Unused
    @Deprecated(message = "Unused, included for completeness of decode")
    var locs: List<LegacyDriveLatLngTs>? = null

}
