/*
 * Models the fixed set of payment methods a booking can use, each a singleton carrying its API DTO
 * value, optional provider type and flags for price and card handling. Instances are compared by
 * identity, and toString yields a code-like label.
 */
package dk.pelvezo.androidbooking.managers.bookingbuilder.model

import dk.pelvezo.androidbooking.managers.profile.model.CardPaymentProviderType
import dk.pelvezo.androidbooking.model.trip.PaymentProviderType
import dk.pelvezo.androidbooking.server.booking.apimodel.booking.PaymentTypeDto

sealed class PaymentType (
    val name: String,
    open val paymentTypeDto: PaymentTypeDto,
    val paymentProviderType: PaymentProviderType?,
    val isPriceRequired: Boolean,
    val useCreditCard: Boolean = false,
) {
    /**
     * Netaxept is the only type that sets useCreditCard, and with Vipps the only one requiring a
     * price.
     */
    object Netaxept : PaymentType("Netaxept", PaymentTypeDto.NETAX, PaymentProviderType.NETAX, true,
        true)
    object Vipps : PaymentType("Vipps", PaymentTypeDto.VIPPS, PaymentProviderType.VIPPS, true)
    object PayInCar : PaymentType("PayInCar", PaymentTypeDto.PAY_IN_CAR, null, false)

    object TaxifixBusiness : PaymentType("TaxifixBusiness", PaymentTypeDto.TAXIFIX_BUSINESS,
        PaymentProviderType.TAXIFIX_BUSINESS, false)
    object TaxifixBusinessCard : PaymentType("TaxifixBusinessCard",
        PaymentTypeDto.TAXIFIX_BUSINESS_CARD, PaymentProviderType.TAXIFIX_BUSINESS_CARD, false)

    private enum class PaymentTypeEnum {
        PayInCar,
        Vipps,
        Netaxept,
        TaxifixBusiness,
        TaxifixBusinessCard
    }

    val isBusinessOrTaxiCard get() = (this == TaxifixBusiness) || (this == TaxifixBusinessCard)

    /**
     * True only for Netaxept paired with a NETAX or DIBS_NETAX card; DIBS gives false for every
     * type. A new card provider entry stops this when from compiling until it is handled here.
     */
    fun canUseCreditCardType(cardPaymentProviderType: CardPaymentProviderType): Boolean {
        return when (cardPaymentProviderType) {
            CardPaymentProviderType.DIBS -> false
            CardPaymentProviderType.NETAX,
            CardPaymentProviderType.DIBS_NETAX, -> {
                this == Netaxept
            }
        }
    }

    override fun toString(): String = this.toStringCode()
    /**
     * Yields e.g. "PaymentType.Vipps", built from the name field rather than the object's class
     * name.
     */
    fun toStringCode() = "${PaymentType::class.simpleName}.$name"

    companion object {
        const val oldDibsName = "Dibs"
    }
}
