/*
 * Keeps an observable list of product item view models, each built from a product with the two
 * callbacks passed through, and binds every item to the product item layout. onUpdateProducts
 * refreshes the list from the products and then sets the selection. The constructor calls it with
 * no selected product, so no item starts selected.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.product

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.updateAll
import dk.pelvezo.androidbooking.gui.viewmodel.main.CommonMainCardViewModel
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.Product
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductExtras
import me.tatarka.bindingcollectionadapter2.ItemBinding

/*
Handler CommonMainProduct Items layout
 */
class MainOrderProductListViewModel(private val app: ViewModelComponent,
                                    products: List<Product>,
                                    private val onSelectedProduct:(Product) -> Unit,
                                    private val onOpenedCategoriesAction:(Product,ProductExtras) -> Unit):
        CommonMainCardViewModel(app) {

    //region Init
    val items: ObservableList<MainOrderProductItemViewModel> = ObservableArrayList()
    val itemBinding = ItemBinding.of<MainOrderProductItemViewModel>(6, R.layout.main_order_product_component_item)

    init {
        onUpdateProducts(products, null)
    }

    fun onUpdateProducts(products: List<Product>, selectedProduct: Product?) {
        items.updateAll(products) {
            MainOrderProductItemViewModel(app, it, onSelectedProduct, onOpenedCategoriesAction)
        }
        // Runs after updateAll so the items now in the list receive the selection state.
        selectProductUnSelectOthers(selectedProduct)
    }

    /**
     * Compares with ==, so every item whose product equals the argument is selected and all others
     * are cleared; null clears every item.
     */
    fun selectProductUnSelectOthers(product: Product?) {
        items.forEach {  view ->
            view.updateSelected(view.product==product)
        }
    }
    //endregion

    //region Getter
    fun getSelectedProductView():MainOrderProductItemViewModel? {
        // Returns the first selected item, or null when none is selected.
        return items.firstOrNull { it.isProductSelected.get() }
    }
    //endregion
}
