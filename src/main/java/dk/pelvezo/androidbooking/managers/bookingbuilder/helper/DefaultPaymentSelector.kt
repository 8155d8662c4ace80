package dk.pelvezo.androidbooking.managers.bookingbuilder.helper

import dk.pelvezo.androidbooking.application.injection.ManagerComponent
import dk.pelvezo.androidbooking.managers.appSettings.AppSettingsManager
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.PaymentType
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.Product
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedPayment
import dk.pelvezo.androidbooking.managers.profile.ProfileManager

class DefaultPaymentSelector(
    private val app: ManagerComponent,
    private val appSettingsManager: AppSettingsManager = app.appSettingsManager,
    private val profileManager: ProfileManager = app.profileManager,
) {
    fun getDefaultPaymentDetails(
        selectProduct: Product?,
        paymentOptions: List<PaymentType>,
        businessAccount: TaxifixBusinessForBookingFlow?,
    ): SelectedPayment {
        // If Taxifix Business card is an option, use it as default
        if (paymentOptions.contains(PaymentType.TaxifixBusinessCard)) {
            // Checked first, so this option wins over any last-used payment.
            return SelectedPayment.TaxifixBusinessCard
        }
        // If Taxifix Business and with credit, use it as default
        if (paymentOptions.contains(PaymentType.TaxifixBusiness) && businessAccount != null && businessAccount.isWithCredit) {
            return SelectedPayment.TaxifixBusiness
        }

        // With no product price, options that require a price are dropped.
        val priceIncluded = selectProduct?.price != null
        val filterPrice = paymentOptions.filter {
            if (priceIncluded) true
            else !it.isPriceRequired
        }

        val filterTaxifix = filterPrice.filter { it != PaymentType.TaxifixBusiness }

        // Throws IllegalStateException when no option survives the filters.
        check(filterTaxifix.isNotEmpty())

        // Prefers an option without a credit card, else the first remaining option.
        val defaultPayment = filterTaxifix.firstOrNull { !it.useCreditCard } ?: filterTaxifix.first()

        val lastUsed = appSettingsManager.lastUsedPaymentType
        val lastUsedPayment = filterTaxifix.find {
            // A stored "Dibs" value also matches Netaxept.
            it.name == lastUsed || it == PaymentType.Netaxept && lastUsed == "Dibs"
        }
        val selected = lastUsedPayment ?: defaultPayment
        // Falls back to the default (non-card when one exists) when the chosen option needs a card
        // but no stored card matches; a card-only default then throws IllegalStateException.
        var selectedPaymentDetails: SelectedPayment? = null

        if (selected.useCreditCard) {
            val lastUsedCard = profileManager.paymentCards.find { it.id == appSettingsManager.lastUsedCardId }
            if (lastUsedCard != null) {
                // The card's provider type picks the option, which may differ from the last-used
                // one.
                val paymentCard = filterTaxifix.find { it.canUseCreditCardType(lastUsedCard.paymentProviderType) }
                if (paymentCard != null) {
                    selectedPaymentDetails = SelectedPayment.from(paymentCard, lastUsedCard)
                }
            }
        } else {
            selectedPaymentDetails = SelectedPayment.from(selected)
        }
        return selectedPaymentDetails ?: SelectedPayment.from(defaultPayment)
    }
}
