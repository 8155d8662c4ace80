/*
 * Splits an incoming product list across two list view models and keeps one selected product in
 * step across both lists, a note component and a state flow. Clicks from either list go to
 * onSelectedProductInternal, which records the product, marks it in both lists and then calls the
 * outer onSelectedProduct callback. updateProducts sets the selection as well but does not call
 * that callback. A busy marker shows while the product list is empty.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.product

import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.main.CommonMainCardViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.Product
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductExtras
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.ceil

class DefaultMainOrderChooseProductComponentViewModel(
	app: ViewModelComponent,
	private val onSelectedProduct: (Product) -> Unit,
	onCategoriesOpenedAction: (product: Product, productExtras: ProductExtras) -> Unit
) : CommonMainCardViewModel(app), MainOrderChooseProductComponentViewModel {

	/**
	 * Both lists share the same internal selection handler, so a click in either list updates the
	 * selection for the whole component.
	 */
	val productList1 = MainOrderProductListViewModel(app, emptyList(), ::onSelectedProductInternal, onCategoriesOpenedAction)
	val productList2 = MainOrderProductListViewModel(app, emptyList(), ::onSelectedProductInternal, onCategoriesOpenedAction)

	/**
	 * The busy marker is on from construction and stays on until updateProducts receives a
	 * non-empty list.
	 */
	val busyViewModel: MainBusyViewModel = app.newBusyViewModelOnWhiteBackground(app).apply {
		showBusyMarker()
	}

	val productNoteComponent = ProductNoteComponentViewModel()

	private val productSelectedFlow = MutableStateFlow<Product?>(null)
	override fun getProductSelectedFlow() = productSelectedFlow

	private fun getSelectedProductView(): MainOrderProductItemViewModel? {
		return productList1.getSelectedProductView() ?: productList2.getSelectedProductView()
	}

	private var selectedProduct: Product? = null
	override fun getSelectedProduct(): Product? = selectedProduct

	/**
	 * The note component, the backing field and the flow are set together, so getSelectedProduct
	 * and flow collectors always report the same product.
	 */
	private fun setSelectedProduct(value: Product?) {
		productNoteComponent.updateNote(value?.note)

		selectedProduct = value
		productSelectedFlow.value = value
	}

	/**
	 * Both lists get the product, so the one holding it can mark it selected. The outer callback
	 * runs last, after internal state is consistent.
	 */
	private fun onSelectedProductInternal(product: Product) {
		setSelectedProduct(product)
		productList1.selectProductUnSelectOthers(product)
		productList2.selectProductUnSelectOthers(product)
		onSelectedProduct(product)
	}

	override fun requestAccessibilityFocusOnChosenProduct() {
		getSelectedProductView()?.requestAccessibilityFocus()
	}

	override fun updateProducts(products: List<Product>, selected: Product?) {
		busyViewModel.isBusy().set(products.isEmpty())

		// For 7 products, ceil(3.5) = 4, so the first list gets 4 and the second gets 3. With 4 or
		// fewer products, all go to the first list and the second gets the empty subList(n, n). An
		// empty input gives two empty lists.
		val split = if (products.size > 4) {
			ceil((products.size) / 2.0).toInt()
		} else {
			products.size
		}

		productList1.onUpdateProducts(products.subList(0, split), selected)
		productList2.onUpdateProducts(products.subList(split, products.size), selected)
		setSelectedProduct(selected)
	}
}
