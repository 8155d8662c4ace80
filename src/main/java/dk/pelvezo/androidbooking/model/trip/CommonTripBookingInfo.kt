package dk.pelvezo.androidbooking.model.trip

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Common info to all bookings
@Serializable
data class CommonTripBookingInfo(
    // pickup address
    @SerialName("adrA") val pickupAddressA: TripBookingAddress,
    // delivery address
    @SerialName("adrB") val deliveryAddressB: TripBookingAddress?,
    // The actual product saved on booking
    val product: TripBookingProduct?,
    // The indication of whether this is a prebooking, nothing to do with prePayment
    val isPreBooking: Boolean,
    // pickupTime
    val pickupTime: Long,
    // The timestamp when the booking was created
    @SerialName("localIdTs") val bookingCreatedTimestamp: Long,
    // Prepayment info, if any
    val prePaymentInfo: TripPrePaymentInfo? = null,
    // Booking estimate, if any
    val tripBookingEstimate: TripBookingEstimate? = null,
    // Extra products added to the trip
    val productExtras: List<TripProductExtra> = emptyList(),
    // if taxifix trip booked as company etc
    val taxifixBusiness: TripBookingTaxifixBusiness? = null,
    // If a user specifies a reference for booking
    val reference: String? = null,
) : ToStringCodeable {

    /**
     * This is the product price alone, without extras. It is null when no product was saved.
     */
    val price: TripPrice?
        get() = product?.price

    /**
     * Null whenever the product or its price is null, even if extras exist. Otherwise the extras'
     * totalPrice values are added to the product amount. For example, 100 plus extras of 20 and 15
     * gives 135. With no extras it equals price.
     */
    val priceWithExtras: TripPrice?
        get() = product?.price?.let { productPrice ->
            val extrasTotal = productExtras.sumOf { it.totalPrice }
            // The result always takes its type and currency from the product price. Nothing here
            // compares them with the extras.
            TripPrice(
                productPrice.amount + extrasTotal,
                productPrice.type,
                productPrice.currency
            )
        }

    // Renders the booking as Kotlin source code
    override fun toString(): String = """CommonTripBookingInfo(
                |    pickupAddressA = ${pickupAddressA.toStringCode()},
                |    deliveryAddressB = ${deliveryAddressB?.toStringCode() ?: "null"},
                |    product = ${product?.toStringCode() ?: "null"},
                |    isPreBooking = ${isPreBooking},
                |    pickupTime = ${pickupTime}L,
                |    bookingCreatedTimestamp = ${bookingCreatedTimestamp}L,
                |    prePaymentInfo = ${prePaymentInfo?.toStringCode() ?: "null"},
                |    tripBookingEstimate = ${tripBookingEstimate?.toStringCode() ?: "null"},
                |    productExtras = listOf(${productExtras.joinToString(",\n") { it.toStringCode() }}),
                |    taxifixBusiness = ${taxifixBusiness?.toStringCode() ?: "null"},
                |    reference = ${reference?.let { "\"$it\"" } ?: "null"},
                |)""".trimMargin()
}
