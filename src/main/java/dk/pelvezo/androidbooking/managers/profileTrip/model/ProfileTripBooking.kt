/*
 * Holds the booking part of a saved profile trip as a serializable value and prints it as Kotlin
 * source that rebuilds it. Nested objects render through their own toStringCode, enums as
 * Type.NAME, strings in quotes and absent values as the word null.
 */
package dk.pelvezo.androidbooking.managers.profileTrip.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductPriceNoteType
import dk.pelvezo.androidbooking.model.trip.PaymentProviderType
import dk.pelvezo.androidbooking.model.trip.TripBookingTaxifixBusiness
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each as optional and fills missing
 * fields with 0L or null.
 */
@Serializable
data class ProfileTripBooking(
    val timestampBookingCreated: Long = 0L,

    val bookingNumber: String? = null,
    val pickupAddress: ProfileTripAddress? = null,
    val deliveryAddress: ProfileTripAddress? = null,
    val prePayment: PrePayment? = null,
    val taxifixBusiness: TripBookingTaxifixBusiness? = null,
    val paymentProviderType: PaymentProviderType? = null,
    val priceNoteType: ProductPriceNoteType? = null,

    val reference: String? = null,
) : ToStringCodeable {

    override fun toString(): String {
        // trimMargin cuts each line up to its bar, leaving constructor text; for example
        // bookingNumber B12 prints as bookingNumber="B12", and a null one prints
        // bookingNumber=null.
        return """
            |ProfileTripBooking(
            |   timestampBookingCreated=${timestampBookingCreated}L,
            |   bookingNumber=${bookingNumber?.let { "\"$it\"" } ?: "null"},
            |   pickupAddress=${pickupAddress?.toStringCode() ?: "null"},
            |   deliveryAddress=${deliveryAddress?.toStringCode() ?: "null"},
            |   prePayment=${prePayment?.toStringCode() ?: "null"},
            |   taxifixBusiness=${taxifixBusiness?.toStringCode() ?: "null"},
            |   paymentProviderType=${paymentProviderType?.let { "${it::class.simpleName}.${it.name}" } ?: "null"},
            |   priceNoteType=${priceNoteType?.let { "${it::class.simpleName}.${it.name}" } ?: "null"},
            |   reference=${reference?.let { "\"$it\"" } ?: "null"},
            |)
        """.trimMargin()
    }

}
