package dk.pelvezo.androidbooking.server.profileBooking.apimodel

import dk.pelvezo.androidbooking.server.booking.apimodel.product.DiscountDto
import dk.pelvezo.androidbooking.server.booking.apimodel.product.PriceDto
import dk.pelvezo.androidbooking.server.common.apimodel.AddressAppDto
import dk.pelvezo.androidbooking.server.common.apimodel.DateAppDto
import kotlinx.serialization.Serializable

/**
 * Booking details as serialized by kotlinx.serialization. The timestamp, pickup address,
 * pre-booking flag and product have no defaults, so decoding fails when any is missing. Every
 * other field defaults to null and may be left out.
 */
@Serializable
data class ProfileBookingDetailsDto(
    // Booking creation time
    val bookingCreatedTimestamp: Long,
    val pickupAddress: AddressAppDto,
    val deliveryAddress: AddressAppDto? = null,
    val isPreBooking: Boolean,
    val product: ProfileBookingProductDto,
    val price: PriceDto? = null,
    val discount: DiscountDto? = null,
    val prePayment: ProfileBookingPrePaymentInfoDto? = null,
    val pickupTime: DateAppDto? = null,
    /**
     * Estimated arrival time at the delivery location, if available.
     */
    val estimatedDeliveryTime: DateAppDto? = null,
    /**
     * Encoded map polyline of the trip route from pickup address to delivery address if available. Otherwise, null
     */
    val tripEstimateMapPolyline: String? = null,
    /**
     * Taxifix business information, if any.
     */
    val taxifixBusiness: BookingTaxifixBusinessDto? = null,
    /**
     * Booking reference, if any.
     */
    val reference: String? = null,
)
