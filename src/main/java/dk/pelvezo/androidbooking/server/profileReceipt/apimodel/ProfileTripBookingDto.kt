/*
 * A booking record in a profile trip receipt, decoded with kotlinx.serialization, with a
 * toStringCode method that writes it back out as Kotlin constructor source text, handing each
 * nested object to that object's own toStringCode.
 */
package dk.pelvezo.androidbooking.server.profileReceipt.apimodel

import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductPriceNoteType
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.BookingTaxifixBusinessDto
import kotlinx.serialization.Serializable

/**
 * Only timestampBookingCreated has no default, so it is the one key a decoded payload must carry;
 * any other key left out decodes to null.
 */
@Serializable
data class ProfileTripBookingDto (
    val timestampBookingCreated: Long,
    val bookingUid: Long? = null,
    val bookingNumber: String? = null,
    val pickupAddress: ProfileTripAddressDto? = null,
    val deliveryAddress: ProfileTripAddressDto? = null,
    val prePayment: ProfileTripPrePaymentDto? = null,
    val taxifixBusiness: BookingTaxifixBusinessDto? = null,
    val priceNoteType: ProductPriceNoteType? = null,
    val reference: String? = null,
) {
    /**
     * Builds text that reads like a constructor call: Long values get an L suffix (bookingUid 42
     * gives "bookingUid=42L"), strings are wrapped in quotes as they stand, and the enum is
     * written as TypeName.ENTRY. trimMargin removes the indentation up to each leading "|".
     */
    fun toStringCode(): String = """ProfileTripBookingDto(
            |  timestampBookingCreated=${timestampBookingCreated}L, 
            |  bookingUid=${if (bookingUid != null) "${bookingUid}L" else "null"}, 
            |  bookingNumber=${if (bookingNumber != null) "\"$bookingNumber\"" else "null"}, 
            |  pickupAddress=${pickupAddress?.toStringCode() ?: "null"}, 
            |  deliveryAddress=${deliveryAddress?.toStringCode() ?: "null"},
            |  prePayment=${prePayment?.toStringCode() ?: "null"},
            |  taxifixBusiness=${taxifixBusiness?.toStringCode() ?: "null"},
            |  priceNoteType=${if (priceNoteType != null) "${priceNoteType::class.simpleName}.${priceNoteType.name}" else "null"},
            |  reference=${if (reference != null) "\"$reference\"" else "null"},
            |)""".trimMargin()
}
