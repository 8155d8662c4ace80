/*
 * A serializable trip booking record holding pickup and optional delivery addresses, the product,
 * timing, and optional prepayment, estimate, business and reference data, with JSON keys fixed by
 * SerialName. It derives a base price from the product and a price that includes extras, and
 * prints itself as constructor-style text through the toStringCode helpers.
 */
package dk.pelvezo.androidbooking.model.trip

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.extensions.joinToStringCodeWithComma
import dk.pelvezo.androidbooking.extensions.toStringCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with default values may be missing from decoded input and then take those defaults.
 */
@Serializable
data class TripBookingInfo(
    @SerialName("adrA")
    val pickupAddressA: TripBookingAddress,

    @SerialName("adrB")
    val deliveryAddressB: TripBookingAddress?,

    @SerialName("product")
    val product: TripBookingProduct,

    @SerialName("isPreBooking")
    val isPreBooking: Boolean,

    @SerialName("pickupTime")
    val pickupTime: Long,

    @SerialName("localIdTs")
    val bookingCreatedTimestamp: Long,

    @SerialName("prePaymentInfo")
    val prePaymentInfo: TripPrePaymentInfo? = null,

    @SerialName("tripBookingEstimate")
    val tripBookingEstimate: TripBookingEstimate? = null,

    @SerialName("productExtras")
    val productExtras: List<TripProductExtra> = listOf(),

    @SerialName("taxifixBusiness")
    val taxifixBusiness: TripBookingTaxifixBusiness? = null,

    @SerialName("reference")
    val reference: String? = null
) : ToStringCodeable {

    /**
     * Delegates to the product, so this is null whenever the product has no price.
     */
    val price: TripPrice?
        get() = product.price

    /**
     * Example: base amount 100 with extras totalling 20 and 15 gives 135, with the base type and
     * currency. No extras gives the base amount; no product price gives null.
     */
    val priceWithExtras: TripPrice?
        get() = product.price?.let { price->
            TripPrice(
                amount = price.amount + productExtras.sumOf { it.totalPrice },
                type = price.type,
                currency = price.currency
            )
        }

    /**
     * trimMargin strips everything up to each leading pipe, and a null reference prints as null.
     */
    override fun toString(): String = """TripBookingInfo(
        |    pickupAddressA = ${pickupAddressA.toStringCode()},
        |    deliveryAddressB = ${deliveryAddressB.toStringCode()},
        |    product = ${product.toStringCode()},
        |    isPreBooking = $isPreBooking,
        |    pickupTime = ${pickupTime.toStringCode()},
        |    bookingCreatedTimestamp = ${bookingCreatedTimestamp.toStringCode()},
        |    prePaymentInfo = ${prePaymentInfo.toStringCode()},
        |    tripBookingEstimate = ${tripBookingEstimate.toStringCode()},
        |    productExtras = listOf(${productExtras.joinToStringCodeWithComma()}),
        |    taxifixBusiness = ${taxifixBusiness.toStringCode()},
        |    reference = ${reference?.toStringCode()},
        |)""".trimMargin()
}
