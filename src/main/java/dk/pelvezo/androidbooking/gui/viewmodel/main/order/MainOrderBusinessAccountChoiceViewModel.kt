/*
 * Builds the row list for the business-account chooser: a private row first, then one row per
 * account sorted by display line. Each row's click goes through the private `onClick` to
 * `onClickAccount`, so the caller receives null for private or the chosen account. `itemBinding`
 * connects each row view model to its layout for the binding collection adapter.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.order

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toDisplayLine
import dk.pelvezo.androidbooking.gui.viewmodel.main.CommonMainCardViewModel
import dk.pelvezo.androidbooking.managers.bookingbuilder.helper.TaxifixBusinessForBookingFlow
import me.tatarka.bindingcollectionadapter2.ItemBinding

class MainOrderBusinessAccountChoiceViewModel(
        app: ViewModelComponent,
        taxifixBusinessAccounts: List<TaxifixBusinessForBookingFlow>,
        private val onClickAccount: (TaxifixBusinessForBookingFlow?) -> Unit
) : CommonMainCardViewModel(app) {
    val title = ObservableString(R.string.TaxifixBusinessChooseProfile_title.resToString())
    val items: ObservableList<MainOrderBusinessAccountChoiceListItemViewModel> = ObservableArrayList()
    // 6 is the generated binding variable id for the list item layout
    val itemBinding = ItemBinding.of<MainOrderBusinessAccountChoiceListItemViewModel>(6, R.layout.modal_order_business_account_choice_list_item)

    init {
        // An empty account list throws IllegalStateException here, so the chooser never opens with
        // only the private row.
        check(taxifixBusinessAccounts.isNotEmpty())

        // The private row is added before the loop, so it always stays first and is not sorted
        // with the accounts.
        items.add(MainOrderBusinessAccountChoiceListItemViewModel(app, null) { onClick(it) })

        // `sortedBy` returns a new list and leaves the input as it is. Accounts shown as "B" then
        // "A" give the rows private, A, B, and equal display lines keep their input order.
        for (account in taxifixBusinessAccounts.sortedBy { it.toDisplayLine() })
            items.add(MainOrderBusinessAccountChoiceListItemViewModel(app, account) { onClick(it) })
    }

    private fun onClick(account: TaxifixBusinessForBookingFlow?) {
        onClickAccount(account)
    }
}
