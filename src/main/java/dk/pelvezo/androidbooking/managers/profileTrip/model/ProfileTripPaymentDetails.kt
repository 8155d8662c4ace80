/*
 * Holds one trip's price breakdown, with fare parts, fees, currency and VAT, as a serializable
 * value whose text form reads as code that rebuilds it.
 */
package dk.pelvezo.androidbooking.managers.profileTrip.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.model.CurrencyEnum
import kotlinx.serialization.Serializable

/**
 * The kotlinx serializer makes paymentFee optional when decoding, falling back to 0f if absent;
 * every other field must be present.
 */
@Serializable
data class ProfileTripPaymentDetails(
    val priceTotal: Float,
    val meterAmount: Float,
    val discount: Float,
    val extra: Float,
    val tips: Float,
    val paymentFee: Float = 0f,
    val currency: CurrencyEnum,
    val isVatIncluded: Boolean,
    val vatPercentage: Float,
    val vatAmount: Float
) : ToStringCodeable {

    // Multi-line output written as Kotlin source literals (floats with "f", enums qualified by class name)
    override fun toString(): String {
        // trimMargin drops each line's leading whitespace up to the "|" marker, so priceTotal 12.5
        // prints as "  priceTotal=12.5f," with two spaces of indentation.
        return """ProfileTripPaymentDetails(
                        |  priceTotal=${priceTotal}f,
                        |  meterAmount=${meterAmount}f,
                        |  discount=${discount}f,
                        |  extra=${extra}f,
                        |  tips=${tips}f,
                        |  paymentFee=${paymentFee}f,
                        |  currency=${currency::class.simpleName}.${currency.name},
                        |  isVatIncluded=$isVatIncluded,
                        |  vatPercentage=${vatPercentage}f,
                        |  vatAmount=${vatAmount}f,
                        |)""".trimMargin()
    }
}
