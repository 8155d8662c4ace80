/*
 * Holds one trip's receipt: taximeter start and end times, distance and a price breakdown, read
 * and written through kotlinx.serialization. The serialized keys taxiStartTime and taxiEndTime map
 * to taximeterBeginTime and taximeterEndTime. receiptId, driverId and pricePaymentFee have
 * defaults, so serialized data may leave them out.
 */
package dk.pelvezo.androidbooking.model.trip

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In toString, a null id prints as a bare null and a set one prints quoted, so driverId "d1" gives
 * driverId="d1". trimMargin cuts each line up to and including its leading pipe.
 */
@Serializable
data class TripReceipt(
    val receiptId: String? = null,
    val driverId: String? = null,
    @SerialName("taxiStartTime") val taximeterBeginTime: Long,
    @SerialName("taxiEndTime") val taximeterEndTime: Long,
    val distance: Float,
    val priceTotal: Float,
    val priceMeterAmount: Float,
    val priceExtra: Float,
    val priceDiscount: Float,
    val priceTips: Float,
    val pricePaymentFee: Float = 0f,
    val priceCurrency: String,
    val priceVat: Float,
    val priceVatPct: Float,
): ToStringCodeable {

    // Code-like rendering: strings quoted, longs suffixed with L, floats with f
    override fun toString(): String = """TripReceipt(
            |    receiptId=${receiptId?.let { "\"$it\"" } ?: "null"},
            |    driverId=${driverId?.let { "\"$it\"" } ?: "null"},
            |    taximeterBeginTime=${taximeterBeginTime}L,
            |    taximeterEndTime=${taximeterEndTime}L,
            |    distance=${distance}f,
            |    priceTotal=${priceTotal}f,
            |    priceMeterAmount=${priceMeterAmount}f,
            |    priceExtra=${priceExtra}f,
            |    priceDiscount=${priceDiscount}f,
            |    priceTips=${priceTips}f,
            |    pricePaymentFee=${pricePaymentFee}f,
            |    priceCurrency="$priceCurrency",
            |    priceVat=${priceVat}f,
            |    priceVatPct=${priceVatPct}f,
            |)""".trimMargin()
}
