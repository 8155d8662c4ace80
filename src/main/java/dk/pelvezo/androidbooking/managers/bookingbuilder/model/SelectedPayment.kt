/*
 * Models the chosen payment as a closed set of cases, one per PaymentType, of which only Netaxept
 * carries a credit card. Values are built through from. Equality and hashing compare only the
 * payment type and the card id, so two Netaxept values holding different card objects with the
 * same id are equal.
 */
package dk.pelvezo.androidbooking.managers.bookingbuilder.model

import dk.pelvezo.androidbooking.managers.profile.model.CreditCard

sealed class SelectedPayment private constructor (
        open val paymentType: PaymentType,
        val requirePspOrderId: Boolean
) {
    fun isBusinessOrTaxiCard() = paymentType.isBusinessOrTaxiCard

    /**
     * The when needs no else branch because it covers every sealed case.
     */
    fun getOptionalCard(): CreditCard? = when (this) {
        PayInCar, Vipps, TaxifixBusiness, TaxifixBusinessCard -> null
        is Netaxept -> creditCard
    }

    object PayInCar : SelectedPayment(
            PaymentType.PayInCar, false)

    /**
     * Netaxept and Vipps set requirePspOrderId to true, and every other case sets it to false.
     */
    data class Netaxept(
            val creditCard: CreditCard
    ) : SelectedPayment(PaymentType.Netaxept, true)

    object Vipps : SelectedPayment(
            PaymentType.Vipps, true)

    object TaxifixBusiness : SelectedPayment(
            PaymentType.TaxifixBusiness, false)

    object TaxifixBusinessCard : SelectedPayment(
            PaymentType.TaxifixBusinessCard, false)

    companion object {
        /**
         * Calls error, which throws IllegalStateException, when the type is Netaxept and
         * creditCard is null; other types ignore creditCard.
         */
        fun from(paymentType: PaymentType, creditCard: CreditCard? = null): SelectedPayment = when (paymentType) {
            PaymentType.PayInCar -> PayInCar
            PaymentType.TaxifixBusiness -> TaxifixBusiness
            PaymentType.TaxifixBusinessCard -> TaxifixBusinessCard
            PaymentType.Vipps -> Vipps
            is PaymentType.Netaxept -> Netaxept(creditCard ?: error("missing card for NetAxept"))
        }
    }

    final override fun equals(other: Any?)= when {
        this === other -> true
        other is SelectedPayment ->
            paymentType == other.paymentType &&
                    getOptionalCard()?.id == other.getOptionalCard()?.id
        else -> false
    }

    /**
     * A null card id hashes as 0, which stays consistent with equals treating two null ids as
     * equal.
     */
    final override fun hashCode() = paymentType.hashCode() * 31 + getOptionalCard()?.id.hashCode()

    override fun toString() = "SelectedPayment(${paymentType.name}${getOptionalCard()?.toStringShort() ?: ""})"
}
