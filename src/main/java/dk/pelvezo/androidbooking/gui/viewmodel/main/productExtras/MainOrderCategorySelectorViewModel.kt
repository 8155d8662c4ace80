/*
 * Shows each product extra with its chosen count, price and any rule warning, plus a running
 * total, and lets the user adjust the counts before confirming. One item view model is built per
 * entry in extras.services, and each is wired back to the decrease and increase handlers here.
 * Each click replaces selectedProductExtras with the selection returned for that change, then
 * redraws every item and the total from it. Pressing OK passes the current selection to the
 * supplied action.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.productExtras

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.main.ColorSchemeViewModel
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductExtra
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductExtras
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedProductExtras

import me.tatarka.bindingcollectionadapter2.ItemBinding

class MainOrderCategorySelectorViewModel(
    private val app: ViewModelComponent,
    private val extras:        ProductExtras,
    selectedProductExtras:     SelectedProductExtras,
    private val okClickedAction: (SelectedProductExtras) -> Unit
) : ColorSchemeViewModel(app) {

    val items: ObservableList<MainOrderCategoryItemViewModel> = ObservableArrayList()

    // 6 is the generated binding variable id for the item view model
    val itemBinding = ItemBinding.of<MainOrderCategoryItemViewModel>(6, R.layout.main_order_category_item)

    val totalPriceText = ObservableString("")

    /**
     * The setter is private so only the click handlers can replace the selection, while outside
     * code can still read the latest one.
     */
    var selectedProductExtras = selectedProductExtras ; private set

    // .. Init ....................................................................................
    init {
        refreshList()
        // refreshList already fills in each item, but only update sets totalPriceText, so both
        // calls are needed for the first render.
        update()
    }

    // .. List ....................................................................................
    private fun refreshList() {
        items.clear()
        items.addAll(extras.services.map {
            // Passing function references routes each item's button clicks back to this view
            // model, where the shared selection lives.
            MainOrderCategoryItemViewModel(app, ::decreaseClicked, ::increaseClicked,it).also { model ->
                updateViewModel(model,extras)
            }
        })
    }

    private fun decreaseClicked(extra: ProductExtra) {
        selectedProductExtras = selectedProductExtras.decreasingSelection(extra)
        update()
    }

    private fun increaseClicked(extra: ProductExtra) {
        selectedProductExtras = selectedProductExtras.increasingSelection(extra)
        update()
    }

    private fun update() {
        // Every item is refreshed after any change, not just the clicked one, because each item's
        // count, price and warning are all read from the shared selection.
        items.forEach { updateViewModel(it,extras) }
        totalPriceText.set("${selectedProductExtras.computePriceForExtras()} ${extras.currency}")
    }

    private fun updateViewModel(model: MainOrderCategoryItemViewModel,extras: ProductExtras) {
        val countOfExtra              = selectedProductExtras.countOfExtra(model.extra)
        // When no rule is returned, warningText becomes null.
        val rule                      = selectedProductExtras.firstRuleTangentToViolation(model.extra, extras)
        model.setValues(
            priceAmount  = model.extra.priceMap[countOfExtra],
            currency     = extras.currency,
            numberOfItems = countOfExtra,
            warningText  = rule?.limitCaption)
    }

    // .. Buttons .................................................................................
    fun onOkClicked() { okClickedAction(selectedProductExtras) }
}
