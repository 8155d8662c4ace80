/*
 * Holds observable state for the payment-method section of an order screen and builds read-only
 * info rows for a receipt. updatePaymentOptions reveals the section and fills selectedInfo from
 * prepayment and business data, while the nested referenceViewModel is updated on its own. The
 * companion factories create MainOrderCommonInfoViewModel instances through the injection
 * component and fill each one with a label and a detail line via setLabelAndInfoOrHide.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toDisplayLine
import dk.pelvezo.androidbooking.managers.profileTrip.model.ProfileTripBooking
import dk.pelvezo.androidbooking.model.trip.PaymentProviderType
import dk.pelvezo.androidbooking.model.trip.TripBookingTaxifixBusiness
import dk.pelvezo.androidbooking.model.trip.TripPrePaymentInfo

class CommonPaymentMethodViewModel(app: ViewModelComponent) {


    /**
     * Both flags start false, so the section stays hidden until updatePaymentOptions runs.
     */
    val visible = ObservableBoolean()


    val showLabel = ObservableBoolean()


    val label =
        ObservableField<String?>(
            resToString(R.string.BookingPayment_paymentLabel)
        )


    val selectedInfo = ObservableField<String?>()


    val referenceViewModel = CommonPaymentReferenceViewModel(app)


    fun updatePaymentOptions(tripPrePayment: TripPrePaymentInfo?, business: TripBookingTaxifixBusiness?) {
        visible.set(true)
        showLabel.set(true)
        // toDisplayLine is called on a nullable receiver, so a null prepayment is handed straight
        // to it rather than checked here.
        selectedInfo.set(tripPrePayment.toDisplayLine(business))
    }

    companion object {


        fun createBusinessInfoViewModel(
            app: ViewModelComponent,
            receiptBooking: ProfileTripBooking?
        ): MainOrderCommonInfoViewModel {
            // Business-card bookings get the card label; any other provider type, and a null
            // booking, fall back to the plain business label.
            val labelResId =
                if (receiptBooking?.paymentProviderType == PaymentProviderType.TAXIFIX_BUSINESS_CARD) {
                    R.string.payment_line_taxifix_business_card
                } else {
                    R.string.payment_line_taxifix_business
                }

            return app.newMainOrderCommonInfoViewModel(app)
                .also {
                    it.setLabelAndInfoOrHide(
                        labelResId,
                        details = receiptBooking
                            ?.taxifixBusiness
                            ?.toDisplayLine()
                    )
                }
        }


        fun createBusinessReferenceInfoViewModel(
            app: ViewModelComponent,
            receiptBooking: ProfileTripBooking?
        ): MainOrderCommonInfoViewModel =
            app.newMainOrderCommonInfoViewModel(app)
                .also {
                    it.setLabelAndInfoOrHide(
                        R.string.payment_line_reference_label,
                        receiptBooking?.reference
                    )
                }
    }
}
