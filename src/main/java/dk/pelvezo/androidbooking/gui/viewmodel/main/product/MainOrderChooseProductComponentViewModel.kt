/*
 * Contract for a product chooser: callers push products with an optional selection, then read or
 * observe the chosen product.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.product

import dk.pelvezo.androidbooking.managers.bookingbuilder.model.Product
import kotlinx.coroutines.flow.StateFlow

interface MainOrderChooseProductComponentViewModel {
	fun getProductSelectedFlow(): StateFlow<Product?>
	fun getSelectedProduct(): Product?
	fun requestAccessibilityFocusOnChosenProduct()
	fun updateProducts(products: List<Product>, selected: Product?)
}
