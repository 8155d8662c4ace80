/*
 * Backs one product button: it builds the icon, price, type and size texts from a Product and
 * swaps colours and the TalkBack description on selection. Clicks go back through the constructor
 * callbacks. updateSelected holds all selection-dependent state and also runs once at
 * construction, so each item starts unselected.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.product

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.androidViewModel.ObservableBooleanProperty
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ResourceService
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.concatForTalkBack
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.common.FocusTriggerViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toDrawableResource
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toStringResource
import dk.pelvezo.androidbooking.gui.viewmodel.main.ColorViewModel
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.Product
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductExtras
import dk.pelvezo.androidbooking.model.trip.TripColors
import kotlinx.coroutines.delay

class MainOrderProductItemViewModel(
	private val app: ViewModelComponent,
	val product: Product,
	private val onSelectedProduct: (Product) -> Unit,
	private val onCategoriesOpenedAction: (product: Product, productExtras: ProductExtras) -> Unit,
	resourceService: ResourceService = app.resourceService,
	private val colors: TripColors = app.centralColors(),
) : ColorViewModel(colors.products) {

	val icon = ObservableField<Drawable?>(product.type.toDrawableResource().let { resourceService.getDrawable(it) })

	val priceLine = ObservableString("${product.price?.amount} ${product.price?.currency}")
	/**
	 * The private delegated properties read the current values of the public observables, which
	 * keeps updateSelected's reads short.
	 */
	private val _priceLine by priceLine

	val typeLine = ObservableString(product.type.toStringResource().resToString())
	private val _typeLine by typeLine

	val sizeLine = ObservableString(resourceService.getFormattedString(R.string.ridesharing_max_n_persons, product.maxPassengers))

	/**
	 * When the product has no price, this stays false and the content description leaves the price
	 * line out.
	 */
	val hasPrice = ObservableBooleanProperty(product.price != null)
	private val _hasPrice by hasPrice

	val isProductSelected = ObservableBooleanProperty(false)
	private val _isProductSelected by isProductSelected

	val showCategoriesButton = ObservableBooleanProperty()
	private var _showCategoriesButton by showCategoriesButton

	val accessibilityFocus = FocusTriggerViewModel()

	val contentDescriptionProduct = ObservableString()

	init {
		updateSelected(false)
	}

	/**
	 * A selected item takes the trip's product colour and shows the categories button only when
	 * extras exist with a non-empty services list. An unselected item turns grey/black and always
	 * hides the button. The description then says "current product" or "choose product" with the
	 * type text, plus the price when there is one.
	 */
	fun updateSelected(selected: Boolean) {
		isProductSelected.set(selected)
		if (selected) {
			updateColor(colors.products)
			showCategoriesButton.set(product.extras?.services?.isNotEmpty() ?: false)
		} else {
			setGreyBlackColors()
			_showCategoriesButton = false
		}

		contentDescriptionProduct.set(
			concatForTalkBack(
				when {
					_isProductSelected -> R.string.VoiceOver_ProductButton_currentProduct.resToString(_typeLine)
					else -> R.string.VoiceOver_ProductButton_chooseProduct.resToString(_typeLine)
				},
				if (_hasPrice) _priceLine else "",
			))
	}

	fun requestAccessibilityFocus(){
		accessibilityFocus.trigger()
	}

	fun onClick() {
		onSelectedProduct(product)
		// The selection callback runs first. Focus is requested 100 ms after the activity is
		// resumed, because launchWhenResumed suspends until that lifecycle state.
		app.activityLifecycleScope.launchWhenResumed {
			delay(100)
			requestAccessibilityFocus()
		}
	}

	fun onCategoriesClick() {
		// This relies on updateSelected showing the button only when extras are non-null. Without
		// extras, the click throws IllegalStateException.
		onCategoriesOpenedAction(product, product.extras ?: throw IllegalStateException("Missing product extras, but button pressed, should be impossible"))
	}

	/**
	 * Equality and hashCode use only the product, so two items for the same product count as equal
	 * whatever their selection or colour state.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is MainOrderProductItemViewModel) return false

		if (product != other.product) return false

		return true
	}

	override fun hashCode(): Int {
		return product.hashCode()
	}


}
