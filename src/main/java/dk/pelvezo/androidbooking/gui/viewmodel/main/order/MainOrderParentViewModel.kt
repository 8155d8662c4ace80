/*
 * Base view model for the order card. It builds the address, swipe, product, payment, price and
 * campaign-code child view models, and it forwards every user event from them to the single action
 * callback as a MainOrderCommonAction. Outside code pushes state in through the update functions.
 * These only feed the children and never emit actions, so state set from outside is not echoed
 * back. The chosen product and its extras are kept here. Any change to them runs doUpdateContent,
 * which refreshes the price note and the price and then calls the subclass hook
 * doUpdateContentInner.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.order

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope

import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.coordinators.api.AutoDestroyManager
import dk.pelvezo.androidbooking.coordinators.api.DefaultAutoDestroyManager
import dk.pelvezo.androidbooking.gui.viewmodel.main.CommonMainCardViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.actions.MainOrderCommonAction
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.actions.MainOrderCommonAction.Button
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.actions.MainOrderCommonAction.CampaignCodeAction
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.actions.MainOrderCommonAction.CategoriesOpened
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.actions.MainOrderCommonAction.CommentChanged
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.actions.MainOrderCommonAction.PaymentMethod
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.actions.MainOrderCommonAction.ProductSelected
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.actions.MainOrderCommonAction.ReferenceChanged
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.actions.MainOrderCommonAction.CommonOrderActionType.AddDeliveryAddress
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.actions.MainOrderCommonAction.CommonOrderActionType.Book
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.actions.MainOrderCommonAction.CommonOrderActionType.Call
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPaymentMethodEditableViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.actions.MainCampaignCodeAction
import dk.pelvezo.androidbooking.gui.viewmodel.main.product.DefaultMainOrderChooseProductComponentViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.product.MainOrderChooseProductComponentViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.swipe.DefaultMainOrderSwipeComponentViewModel
import dk.pelvezo.androidbooking.managers.bookingbuilder.helper.TaxifixBusinessForBookingFlow
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.PaymentType
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.PaymentType.PayInCar
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.Product
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductOffers
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedPayment
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedProductExtras
import dk.pelvezo.androidbooking.managers.profile.model.CampaignCode
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress

/**
 * Auto-destroy bookkeeping is delegated to a DefaultAutoDestroyManager created for each instance,
 * and its destroyables are released in onCleared.
 */
abstract class MainOrderParentViewModel(
    app: ViewModelComponent,
    isBookLater: Boolean,
    taxifixBusinessAccount: TaxifixBusinessForBookingFlow?,
    pickupAddress: TripBookingAddress,
    deliveryAddress: TripBookingAddress?,
    comment: String?,
    reference: String?,
    campaignCode: CampaignCode?,
    private val action: (action: MainOrderCommonAction) -> Unit
) : CommonMainCardViewModel(app), AutoDestroyManager by DefaultAutoDestroyManager() {

    /**
     * Read again on each doUpdateContent call and passed to priceViewModel.updatePrice along with
     * the product and extras.
     */
    abstract val hasDestination: Boolean
    /**
     * Only setSelectedProduct and clearProducts write this; subclasses can read it but not assign
     * it.
     */
    protected var selectedProduct: Product? = null; private set
    /**
     * Only updateSelectedProductExtras writes this; clearProducts leaves it unchanged.
     */
    protected var selectedProductExtras: SelectedProductExtras? = null; private set
    /**
     * Comment edits are emitted as CommentChanged and the add-delivery request as
     * Button(AddDeliveryAddress); later address changes arrive through updateDeliveryAddress.
     */
    val addressViewModel = app.newMainOrderCommonAddressViewModel(
        app, pickupAddress, deliveryAddress, null,
        true, comment, { action(CommentChanged(it)) }) { action(Button(AddDeliveryAddress)) }
    /**
     * Receives viewModelScope; its trailing callback emits Button(Book).
     */
    val swipeViewModel: DefaultMainOrderSwipeComponentViewModel =
        app.newMainOrderSwipeComponentViewModel(app, viewModelScope) {
            action(Button(Book))
        }
    /**
     * Same instance as swipeViewModel.busyViewModel, read once at construction.
     */
    val busyViewModel = swipeViewModel.busyViewModel
    /**
     * Selections go through onProductSelected; opening categories emits CategoriesOpened with the
     * pickup address and service type the component passes, which shadow the constructor's
     * pickupAddress inside the lambda.
     */
    val chooseProductViewModel: DefaultMainOrderChooseProductComponentViewModel =
        app.newMainOrderChooseProductComponentViewModel(app, this::onProductSelected) { pickupAddress, serviceType ->
            action(CategoriesOpened(pickupAddress, serviceType))
        }
    /**
     * The same object as chooseProductViewModel, exposed through the
     * MainOrderChooseProductComponentViewModel type.
     */
    val productViewModel: MainOrderChooseProductComponentViewModel = chooseProductViewModel
    /**
     * Payment choices are emitted as PaymentMethod and reference edits as ReferenceChanged.
     */
    val paymentMethodViewModel: MainOrderCommonPaymentMethodEditableViewModel =
        app.newMainOrderCommonPaymentMethodEditableViewModel(app, reference, { action(PaymentMethod(it)) }, { action(ReferenceChanged(it)) })
    /**
     * Starts from the book-later flag, whether a delivery address was given at construction and
     * the initial campaign code; the price itself is set later by doUpdateContent.
     */
    private val priceViewModel = app.newMainOrderCommonPriceViewModel(
        app, isBookLater, deliveryAddress != null, null, false, null, campaignCode)
    /**
     * The third argument is true only when no taxifix business account was given. On a change the
     * price is updated before the action is emitted, so it already reflects the new code when the
     * outer handler runs.
     */
    private val campaignCodeViewModel = app.newMainOrderCommonCampaignCodeViewModel(app, campaignCode, taxifixBusinessAccount == null) { newCampaignCode: MainCampaignCodeAction ->
        priceViewModel.onCampaignCodeChange(newCampaignCode)
        action(CampaignCodeAction(newCampaignCode))
    }
    /**
     * Wraps the price and campaign-code view models; updateCampaignCode goes through this wrapper.
     */
    val priceParentViewModel = app.newMainOrderCommonPriceParentViewModel(app, priceViewModel, campaignCodeViewModel)
    val showPaymentMethod = ObservableBoolean()
    /**
     * True only when a product is selected and its automatic flag is exactly false.
     */
    val buttonTypeIsCall = ObservableBoolean()

    /**
     * Used for selections from the product component: it stores the product and refreshes the
     * content, then emits ProductSelected.
     */
    private fun onProductSelected(product: Product) {
        setSelectedProduct(product)
        action(ProductSelected(product))
    }

    fun onClickCall() {
        action(Button(Call))
    }

    /* Public functions to initialize state */

    fun clearProducts() {
        // Assigned directly, not through setSelectedProduct, so the call flag is reset by hand
        // below and no ProductSelected is emitted; extras are kept.
        selectedProduct = null
        buttonTypeIsCall.set(false)
        chooseProductViewModel.updateProducts(emptyList(), null)
        doUpdateContent()
    }

    fun updateCampaignCode(campaignCode: CampaignCode?) {
        priceParentViewModel.updateCampaignCode(campaignCode)
    }

    fun updateDeliveryAddress(deliveryAddress: TripBookingAddress?) {
        addressViewModel.updateDeliveryAddress(deliveryAddress)
    }

    fun updatePaymentOptions(
        paymentOptions: List<PaymentType>,
        selectedPayment: SelectedPayment?,
        paymentCards: List<CreditCard>,
        taxifixBusinessAccount: TaxifixBusinessForBookingFlow?
    ) {
        // Example: an empty list or only PayInCar gives false; PayInCar plus any other PaymentType
        // gives true.
        showPaymentMethod.set(paymentOptions.any { it != PayInCar })
        paymentMethodViewModel.updatePaymentOptions(paymentOptions, selectedPayment, paymentCards, taxifixBusinessAccount)
    }

    fun updatePickupComment(comment: String?) {
        addressViewModel.pickupCommentViewModel.updateText(comment)
    }

    /**
     * Stores the selection and refreshes content before pushing the list; unlike
     * onProductSelected, it emits no ProductSelected.
     */
    fun updateProducts(productOffers: ProductOffers, selected: Product?) {
        setSelectedProduct(selected)
        chooseProductViewModel.updateProducts(productOffers.products, selected)
    }

    fun updateReference(reference: String?) {
        paymentMethodViewModel.referenceViewModel.updateValue(reference)
    }

    fun updateSelectedProductExtras(selectedProductExtras: SelectedProductExtras?) {
        // Passing null drops the extras from the next price calculation.
        this.selectedProductExtras = selectedProductExtras
        doUpdateContent()
    }


    /** Private utils **/

    private fun setSelectedProduct(product: Product?) {
        selectedProduct = product
        // Example: a product with automatic = false sets true; automatic = true or a null product
        // sets false.
        buttonTypeIsCall.set(product != null && product.automatic == false)
        doUpdateContent()
    }

    private fun doUpdateContent() {
        // Both children are refreshed before the subclass hook runs.
        addressViewModel.updatePriceNote(selectedProduct?.priceNoteType)
        priceViewModel.updatePrice(selectedProduct, selectedProductExtras, hasDestination)
        doUpdateContentInner()
    }

    /**
     * Empty by default; runs at the end of every doUpdateContent.
     */
    protected open fun doUpdateContentInner() {}


    /* Lifecycle */

    override fun onCleared() {
        super.onCleared()
        // Runs the delegated manager's cleanup after the base class has cleared.
        doDestroyAutoDestroyables()
    }

}
