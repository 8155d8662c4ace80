/*
 * Narrows the payment types offered for one product, keeping the input order: airport ride-share
 * products keep only PayInCar, products without a price lose price-requiring types, and
 * TaxifixBusiness stays only for accounts with credit.
 */
package dk.pelvezo.androidbooking.managers.bookingbuilder.helper

import dk.pelvezo.androidbooking.managers.bookingbuilder.model.PaymentType
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.Product
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductType

class PaymentSelectorFilter {

    fun filterAvailablePaymentOptions(
        selectedProduct: Product,
        paymentOptions: List<PaymentType>,
        taxifixBusinessAccount: TaxifixBusinessForBookingFlow?,
    ): List<PaymentType> {
        // A null account counts as having no credit, so TaxifixBusiness is removed.
        val isTaxifixBusinessWithCredit = taxifixBusinessAccount != null && taxifixBusinessAccount.isWithCredit

        val noPrice = selectedProduct.price == null
        val isAirport = selectedProduct.type == ProductType.RideShareAirPort

        return paymentOptions.filter {
            // Any single condition removes a type; for example, an unpriced airport product keeps
            // PayInCar only if it does not require a price.
            val remove = (isAirport && it != PaymentType.PayInCar) ||
                    (noPrice && it.isPriceRequired) ||
                    (!isTaxifixBusinessWithCredit && it == PaymentType.TaxifixBusiness)
            !remove
        }
    }
}
