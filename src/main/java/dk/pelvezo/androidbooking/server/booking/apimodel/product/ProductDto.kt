/*
 * Holds one product as sent by the server, decoded by kotlinx serialization with custom
 * serializers for its type and price note type. Optional fields become null when absent. Callers
 * can run isValid to reject a malformed product, which logs the reason through the given AppLog.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.product

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import kotlinx.serialization.Serializable

// A product used for a ride
@Serializable
data class ProductDto(
    val id: String,

    val isDefault: Boolean,

    @Serializable(with = ProductTypeDtoSerializer::class)
	val type: ProductTypeDto,

    val note: String?,

	val price: PriceDto? = null,
	val discount: DiscountDto? = null,
    val maxPassengers: Int,
    val automatic: Boolean,

    val token: String,

    val extras: ProductExtrasDto? = null,

    val rideSharing: RideSharingProductDto? = null,

    @Serializable(with = PriceNoteTypeDtoSerializer::class)
    val priceNoteType: ProductPriceNoteTypeDto? = null,
) {

    // An airport product is only usable when it carries ride sharing data
    fun isValid(appLog: AppLog): Boolean {
        // Other types pass whatever rideSharing holds.
        if (type == ProductTypeDto.AIRPORT && rideSharing == null) {
            // The message embeds every field through the data class toString.
            appLog.error(
                LogTag.BookingBuilder,
                "Bad product received from server: Is ProductType Airport but missing ridesharing: $this"
            )
            return false
        }
        return true
    }
}
