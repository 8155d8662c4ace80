/*
 * Backs one row in the business-account chooser, where a null account stands for the private
 * choice. Title, business flag and account name are computed once at construction and never
 * change. A click passes the same account, or null, back to the callback given by the parent list.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.order

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toDisplayLine
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toDisplayLineWithType
import dk.pelvezo.androidbooking.gui.viewmodel.main.CommonMainCardViewModel
import dk.pelvezo.androidbooking.managers.bookingbuilder.helper.TaxifixBusinessForBookingFlow

class MainOrderBusinessAccountChoiceListItemViewModel(
        app: ViewModelComponent,
        taxifixBusinessAccount: TaxifixBusinessForBookingFlow?,
        private val onClickAccount: (TaxifixBusinessForBookingFlow?) -> Unit
) : CommonMainCardViewModel(app) {
    // A null account stands for the private (non-business) choice
    val title = ObservableString(taxifixBusinessAccount?.toDisplayLine()
            ?: R.string.TaxifixBusinessChooseProfile_buttonPrivateTitle.resToString())
    val isBusiness = ObservableBoolean(taxifixBusinessAccount != null)
    /**
     * This is null for the private row, so the bound view gets no account name.
     */
    val accountName = ObservableField(taxifixBusinessAccount?.toDisplayLineWithType())
    /**
     * It is kept so that `onClick` returns exactly the object this row was built from.
     */
    private val taxifixBusinessAccount = taxifixBusinessAccount

    fun onClick() {
        onClickAccount(taxifixBusinessAccount)
    }
}
