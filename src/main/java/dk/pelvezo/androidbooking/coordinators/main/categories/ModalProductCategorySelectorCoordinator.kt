/*
 * Shows a modal screen for choosing product extras over a map and passes the final selection to a
 * callback supplied by the caller. The view model is built with onClickOK as its confirm handler,
 * and in init the binding made from the card layout view receives that view model. Both confirming
 * and pressing back go through fireExtrasAction, which logs the button and the number of extras
 * and then invokes the callback. Confirming closes the screen first, while back passes the view
 * model's current selection before the default back handling.
 */
package dk.pelvezo.androidbooking.coordinators.main.categories

import androidx.constraintlayout.widget.ConstraintLayout

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.modal.DefaultModalCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenType
import dk.pelvezo.androidbooking.databinding.MainOrderCategorySelectorBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.main.productExtras.MainOrderCategorySelectorViewModel
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductExtras
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedProductExtras

class ModalProductCategorySelectorCoordinator(
    private val app: MapComponent,
    extras: ProductExtras,
    selectedExtras: SelectedProductExtras,
    private val okClickedAction: (SelectedProductExtras) -> Unit,
) : DefaultModalCoordinator(
    app = app,
    screenKey = ModalScreenKey.ProductCategorySelector,
    layoutId = R.layout.main_order_category_selector,
    modalScreenType = ModalScreenType.MainWithGoogleMap
), CategorySelectorCoordinator {

    /**
     * Gets onClickOK as its confirm handler, so confirmation flows back into this coordinator.
     */
    val viewModel: MainOrderCategorySelectorViewModel =
        app.newMainOrderCategorySelectorViewModel(app, extras, selectedExtras, ::onClickOK)

    private var binding: MainOrderCategorySelectorBinding =
        app.bindWithLifeCycle(cardLayoutView)

    init {
        binding.run {
            // The qualified this is needed because inside run the receiver is the binding, which
            // has its own viewModel property.
            this.viewModel = this@ModalProductCategorySelectorCoordinator.viewModel
            //TODO What about landscape device orientation?
            (categorySelectorRecyclerview.layoutParams as ConstraintLayout.LayoutParams)
                .matchConstraintMaxHeight = app.displayMetrics.windowHeightPxByMax / 2
        }
    }

    internal fun onClickOK(selectedProductExtras: SelectedProductExtras) {
        navigateClose()
        fireExtrasAction(selectedProductExtras, "OK")
    }

    override fun onBackPressed(): Boolean {
        fireExtrasAction(viewModel.selectedProductExtras, "Back")
        return super.onBackPressed()
    }

    private fun fireExtrasAction(selectedProductExtras: SelectedProductExtras, button: String) {
        appLog.debug(
            LogTag.Navigation,
            "${screenKey.name}: Click button: $button - selected ${selectedProductExtras.setOfExtras.size} different extras",
            backStack.name.logClick(button)
        )
        okClickedAction(selectedProductExtras)
    }


} //class
