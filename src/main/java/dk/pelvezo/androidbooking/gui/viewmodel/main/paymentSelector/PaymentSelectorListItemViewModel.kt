/*
 * Backs one row of the payment selector list for a single payment option. The labels, logo and
 * content description are computed once from that option at construction and are not changed here
 * afterwards. Only isSelected is expected to change, and the owning list sets it whenever a row is
 * clicked.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.paymentSelector

import android.graphics.Color
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.common.toContentDescription
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toDisplayLine1
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toDisplayLine2
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toDisplayLogo
import dk.pelvezo.androidbooking.gui.viewmodel.main.ColorSchemeViewModel
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedPayment

class PaymentSelectorListItemViewModel(
    private val app: ViewModelComponent,
    isSelected: Boolean,
    val paymentOption: SelectedPayment,
    private val onClickEntry: (SelectedPayment) -> Unit,
) : ColorSchemeViewModel(app) {
    val isSelected = ObservableBoolean(isSelected)
    val line1Label = ObservableString()
    val line2Details = ObservableString()
    val cardTypeLogo = ObservableInt()
    val contentDescription = ObservableString()
    val cardTypeLogoTintColor = ObservableInt(Color.WHITE)

    init {
        line1Label.set(paymentOption.toDisplayLine1())
        line2Details.set(paymentOption.toDisplayLine2())
        cardTypeLogo.set(paymentOption.toDisplayLogo())
        contentDescription.set(
            paymentOption.toContentDescription(null)
        )
    }

    /**
     * The click callback runs before the announcement, so the parent has already updated the
     * selection state by then. The spoken text reuses the content description built in init.
     */
    fun onClickRow() {
        onClickEntry.invoke(paymentOption)
        app.activityServices.announceForAccessibility(
            resToString(
                R.string.VoiceOver_BookingViewController_paymentOptionSelected,
                contentDescription .get()
            )
        )
    }
}
