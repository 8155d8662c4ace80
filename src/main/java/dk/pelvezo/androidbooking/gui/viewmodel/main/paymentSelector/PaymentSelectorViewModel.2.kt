package dk.pelvezo.androidbooking.gui.viewmodel.main.paymentSelector

import dk.pelvezo.androidbooking.managers.bookingbuilder.model.PaymentType
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedPayment
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard

/**
 * Only the Netaxept option is used. If it is missing the result is empty, otherwise cards are kept
 * when Netaxept accepts their provider type.
 */
fun List<CreditCard>.toSelectPaymentOfAvailableType(paymentOptions: List<PaymentType>): List<SelectedPayment> =
	(paymentOptions.firstOrNull { it == PaymentType.Netaxept } ?: return emptyList())
		.let { type ->
			this
				.filter { type.canUseCreditCardType(it.paymentProviderType) }
				.map { SelectedPayment.from(type, it) }
	}
