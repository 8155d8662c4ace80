/*
 * Converts server discount DTOs into booking-builder Discount models. Callers use
 * toModelFilterUnknown, which returns null when either the discount source or the value type is an
 * unsupported server value. Otherwise it hands off to the private toModel, which maps the value
 * and both enums. Those enum mappers throw on the unsupported value.
 */
package dk.pelvezo.androidbooking.managers.profile.mapper

import dk.pelvezo.androidbooking.managers.bookingbuilder.model.Discount
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.DiscountSource
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.PriceValueType
import dk.pelvezo.androidbooking.server.booking.apimodel.product.DiscountDto
import dk.pelvezo.androidbooking.server.booking.apimodel.product.DiscountSourceDto
import dk.pelvezo.androidbooking.server.booking.apimodel.product.PriceValueTypeDto

fun DiscountDto.toModelFilterUnknown(): Discount? {
    // Checking both fields first keeps the throwing branches below unreachable on this path. For
    // example, a PERMILLE discount with an unsupported source gives null rather than an exception.
    return if (this.discountSource == DiscountSourceDto.NEW_UNSUPPORTED_TYPE || this.type == PriceValueTypeDto.NEW_UNSUPPORTED_TYPE)
        null
    else
        toModel()
}

private fun DiscountDto.toModel(): Discount {
    return Discount(
        value = this.value,
        type = this.type.toModel(),
        discountSource = this.discountSource.toModel()
    )
}
/**
 * The when is exhaustive without else. A new DiscountSourceDto or PriceValueTypeDto constant must
 * be mapped in these functions before they compile.
 */
fun DiscountSourceDto.toModel(): DiscountSource {
    return when (this) {
        DiscountSourceDto.OBOS -> DiscountSource.OBOS
        DiscountSourceDto.BUSINESS -> DiscountSource.BUSINESS
        DiscountSourceDto.CAMPAIGN -> DiscountSource.CAMPAIGN
        DiscountSourceDto.NEW_UNSUPPORTED_TYPE -> throw IllegalStateException("NEW_UNSUPPORTED_TYPE, should have been filtered already")
    }
}
fun PriceValueTypeDto.toModel(): PriceValueType {
    return when (this) {
        PriceValueTypeDto.AMOUNT -> PriceValueType.AMOUNT
        PriceValueTypeDto.PERMILLE -> PriceValueType.PERMILLE
        PriceValueTypeDto.NEW_UNSUPPORTED_TYPE -> throw IllegalStateException("NEW_UNSUPPORTED_TYPE, should have been filtered already")
    }
}
