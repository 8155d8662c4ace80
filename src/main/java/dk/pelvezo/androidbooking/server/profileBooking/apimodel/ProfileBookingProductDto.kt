/*
 * Describes a booking product as a kotlinx-serializable value, with both the product type and the
 * optional price note type encoded through their own custom serializers.
 */
package dk.pelvezo.androidbooking.server.profileBooking.apimodel

import dk.pelvezo.androidbooking.server.booking.apimodel.product.PriceNoteTypeDtoSerializer
import dk.pelvezo.androidbooking.server.booking.apimodel.product.ProductPriceNoteTypeDto
import dk.pelvezo.androidbooking.server.booking.apimodel.product.ProductTypeDto
import dk.pelvezo.androidbooking.server.booking.apimodel.product.ProductTypeDtoSerializer
import kotlinx.serialization.Serializable

/**
 * Extras defaults to an empty list and priceNoteType to null, so input without them still decodes,
 * while note has no default and must be present under default Json settings, even as null.
 */
@Serializable
class ProfileBookingProductDto(
    @Serializable(with = ProductTypeDtoSerializer::class)
    val type      : ProductTypeDto,
    val maxPassengers: Int,
    val extras     : List<ProfileBookingSelectedExtraDto> = listOf(),
    val note       : String?,

    @Serializable(with = PriceNoteTypeDtoSerializer::class)
    val priceNoteType: ProductPriceNoteTypeDto? = null
)
