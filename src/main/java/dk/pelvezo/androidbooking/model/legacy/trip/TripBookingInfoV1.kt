/*
 * Holds a trip booking in its V1 serialized form: kotlinx.serialization writes the pickup address
 * under adrA, the delivery address under adrB and the creation timestamp under localIdTs, and
 * other properties under their own names. The last three fields default to null, so input that
 * lacks them still decodes.
 */
package dk.pelvezo.androidbooking.model.legacy.trip

import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedProductExtras
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.model.trip.TripBookingEstimate
import dk.pelvezo.androidbooking.model.trip.TripBookingProduct
import dk.pelvezo.androidbooking.model.trip.TripPrePaymentInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Legacy V1 format of a trip booking.
 */
@Serializable
data class TripBookingInfoV1(
    @SerialName("adrA") val pickupAddressA: TripBookingAddress,
    @SerialName("adrB") val deliveryAddressB: TripBookingAddress?,
    val product: TripBookingProduct,
    val isPreBooking: Boolean,
    val pickupTime: Long,
    @SerialName("localIdTs") val bookingCreatedTimestamp: Long,
    val prePaymentInfo: TripPrePaymentInfo? = null,
    val tripBookingEstimate: TripBookingEstimate? = null,
    val selectedExtras: SelectedProductExtras? = null,
) {
    override fun toString(): String {
        // Renders one property per line, like Kotlin source; the Longs get an L suffix, so a
        // pickupTime of 1500 prints as 1500L, and trimMargin removes the indentation up to each |
        // margin.
        return """TripBookingInfoV1(
                |    pickupAddressA = $pickupAddressA,
                |    deliveryAddressB = $deliveryAddressB,
                |    product = $product,
                |    isPreBooking = $isPreBooking,
                |    pickupTime = ${pickupTime}L,
                |    bookingCreatedTimestamp = ${bookingCreatedTimestamp}L,
                |    prePaymentInfo = $prePaymentInfo,
                |    tripBookingEstimate = $tripBookingEstimate,
                |    selectedExtras = $selectedExtras,
                |)""".trimMargin()
    }
}
