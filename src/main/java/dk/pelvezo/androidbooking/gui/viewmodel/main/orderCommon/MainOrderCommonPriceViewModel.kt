/*
 * Builds the state of the booking price panel: a private constructor fixes the screen the panel is
 * shown on, and the factories and all public update methods pass their data to updateContent.
 * updateContent stores its inputs in the current* fields, then recomputes every observable flag
 * and text and rebuilds the specification list. Those stored inputs let onCampaignCodeChange rerun
 * the same computation with only the campaign-code flag changed. Extras are added to the shown
 * total only when they are not already part of the price.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModel

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.androidViewModel.ObservableString
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.extensions.negate
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toStringResource
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.actions.MainCampaignCodeAction
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.Discount
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.DiscountSource
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.PriceValueType
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.Product
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductPrice
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductPriceNoteType
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductType
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.RideSharingOffering
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedProductExtras
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.toTripModel
import dk.pelvezo.androidbooking.managers.finishedTrip.mapper.toModel
import dk.pelvezo.androidbooking.managers.profile.model.CampaignCode
import dk.pelvezo.androidbooking.model.trip.PriceSource
import dk.pelvezo.androidbooking.model.trip.TripBookingInfo
import dk.pelvezo.androidbooking.model.trip.TripProductExtra

import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * The constructor is private, so instances come only from the companion factories. hasCampaignCode
 * is mutable because onCampaignCodeChange flips it later.
 */
class MainOrderCommonPriceViewModel private constructor(
    app: ViewModelComponent,
    private val extrasAlreadyAddedToPrice: Boolean,
    private val viewSource: Companion.ViewSource,
    private var hasCampaignCode: Boolean,
) : ViewModel() {

    companion object {
        /**
         * Fills the panel at once from the trip's stored price and product. The campaign-code flag
         * starts false, so a positive permille discount is shown.
         */
        fun forActiveBooking(app: ViewModelComponent, tripBookingInfo: TripBookingInfo) =
            MainOrderCommonPriceViewModel(
                app,
                extrasAlreadyAddedToPrice = false,
                ViewSource.ActivePreBooking,
                false
            ).apply {
                updateContent(
                    priceInfo = tripBookingInfo.toPriceInfo(),
                    discount = tripBookingInfo.product.discount,
                    selectedExtras = tripBookingInfo.productExtras,
                    hasDestination = tripBookingInfo.deliveryAddressB != null,
                    priceNoteType = tripBookingInfo.product.priceNoteType
                )
            }

        fun forProduct(
            app: ViewModelComponent,
            isBookLater: Boolean,
            hasDestination: Boolean,
            product: Product?,
            selectedExtras: SelectedProductExtras?,
            extrasAlreadyAddedToPrice: Boolean,
            campaignCode: CampaignCode?
        ) =
            MainOrderCommonPriceViewModel(
                app,
                extrasAlreadyAddedToPrice,
                when {
                    // Book-later mode also makes the total area visible without a price.
                    isBookLater -> ViewSource.BookingFlowBookLater
                    else -> ViewSource.BookingFlowBookNow
                },
                hasCampaignCode = campaignCode != null
            ).apply {
                updateContent(
                    priceInfo = product?.toPriceInfo(),
                    discount = product?.discount,
                    selectedExtras = selectedExtras.toTripModel(),
                    hasDestination = hasDestination,
                    priceNoteType = product?.priceNoteType
                )
            }

        /**
         * Does not call updateContent, so every observable keeps its default (visible is false)
         * until an update method runs. Extras count as already included in the price.
         */
        fun forReceipt(app: ViewModelComponent) = MainOrderCommonPriceViewModel(
            app,
            extrasAlreadyAddedToPrice = true,
            ViewSource.Receipt,
            hasCampaignCode = false
        )

        private fun Product.toPriceInfo() = toPriceInfo(type, price)

        /**
         * A missing price gives a null PriceInfo, which updateContent treats as "no price yet":
         * the amount stays empty and a fallback label is chosen.
         */
        private fun toPriceInfo(productType: ProductType, price: ProductPrice?) =
            when (price) {
                null ->
                    null
                else ->
                    PriceInfo(
                        resToString(productType.toStringResource()),
                        price.type.toLabelType(),
                        price.amount,
                        price.currency,
                        price.priceSource
                    )
            }

        private fun TripBookingInfo.toPriceInfo() = toPriceInfo(product.type, price?.toModel())

        private class PriceInfo(
            val productName: String,
            val labelType: PriceLabelType,
            val amount: Int,
            val currency: String,
            val priceSource: PriceSource?,
        )

        /**
         * Chooses which rules updateContent applies: the booking-flow values allow the
         * add-destination prompt, book-later forces the total area on, and the receipt value
         * suppresses the note-only case.
         */
        private enum class ViewSource {
            BookingFlowBookNow,
            BookingFlowBookLater,
            ActivePreBooking,
            Receipt;

            fun isBookingFlow() = this == BookingFlowBookNow || this == BookingFlowBookLater
        }
    }

    /**
     * These three flags are fixed at construction because viewSource never changes.
     */
    private val isBookingFlow = viewSource.isBookingFlow()
    private val isBookLater = viewSource == ViewSource.BookingFlowBookLater
    private val isReceipt = viewSource == ViewSource.Receipt

    //region [Binders]
    val visible = ObservableBoolean()

    val extraItems: ObservableList<MainOrderPriceSpecificationViewModel> = ObservableArrayList()
    // 6 is the data binding variable id of the item layout
    val extraItemBinding: ItemBinding<MainOrderPriceSpecificationViewModel> =
        ItemBinding.of(6, R.layout.main_order_price_specification)

    val extrasPriceVisible = ObservableBoolean()

    val totalPriceAndNotesVisible = ObservableBoolean()
    val totalPriceText = ObservableField<String>()
    val totalPriceContentDescription = ObservableField<String>()
    val totalPriceAmount = ObservableField<String>()
    val showAddDestinationForPrice = ObservableBoolean()
    val showBusinessIcon = ObservableBoolean()
    val showPriceUnavailableExtraInformationButton = ObservableBoolean()
    val showPriceDetailedNote = ObservableBoolean()
    val priceDetailedNote = ObservableString()

    val showDiscount = ObservableBoolean()
    val discountAmountLabel = ObservableString()
    //endregion

    //region [Actions]
    fun onClickPriceNote() {
        // Toggles whether the detailed price note is expanded. updateContent collapses it whenever
        // there is no note to show.
        showPriceDetailedNote.negate()
    }
    //endregion

    //region [Privates]
    private var currentPriceInfo: PriceInfo? =
        null
    private var currentDiscount: Discount? =
        null
    private var currentSelectedExtras: List<TripProductExtra> =
        listOf()
    private var currentHasDestination: Boolean =
        false
    private var currentPriceNoteType: ProductPriceNoteType? =
        null

    fun updatePrice(
        product: Product?,
        selectedExtras: SelectedProductExtras?,
        hasDestination: Boolean
    ) = updatePrice(product, selectedExtras.toTripModel(), hasDestination)

    /**
     * Takes extras already converted to trip models. The public overload does the conversion and
     * then calls this one.
     */
    private fun updatePrice(
        product: Product?,
        selectedExtras: List<TripProductExtra>,
        hasDestination: Boolean
    ) {
        val priceInfo = product?.toPriceInfo()

        updateContent(
            priceInfo = priceInfo,
            discount = product?.discount,
            selectedExtras = selectedExtras,
            hasDestination = hasDestination,
            priceNoteType = product?.priceNoteType
        )
    }

    fun updateRideSharingOffering(
        rideShareOffering: RideSharingOffering,
        selectedExtras: List<TripProductExtra>,
        hasDestination: Boolean
    ) {
        // Ride-sharing prices always get the Total label, with no discount and no price note.
        val priceInfo = PriceInfo(
            productName = resToString(R.string.ridesharing_headline),
            labelType = PriceLabelType.Total,
            amount = rideShareOffering.price.amount,
            currency = rideShareOffering.price.currency,
            priceSource = rideShareOffering.price.priceSource
        )

        updateContent(
            priceInfo = priceInfo,
            discount = null,
            selectedExtras = selectedExtras,
            hasDestination = hasDestination,
            priceNoteType = null
        )
    }

    fun updateFinishedTripTotalPrice(
        price: Float, currency: String, selectedExtras: List<TripProductExtra>, hasDestination: Boolean
    ) {
        // The Float amount is truncated by toInt, so 249.9 becomes 249. The product name is empty,
        // and there is no discount or note.
        val priceInfo = PriceInfo(
            productName = "",
            labelType = PriceLabelType.Total,
            amount = price.toInt(),
            currency = currency,
            priceSource = null
        )

        updateContent(
            priceInfo = priceInfo,
            discount = null,
            selectedExtras = selectedExtras,
            hasDestination = hasDestination,
            priceNoteType = null
        )
    }

    /**
     * Turns permille into percent text. For 150, percent is 15 and 15 * 10 equals 150, which gives
     * "15". For 125, percent is 12, 120 differs from 125, so 125 / 10f gives "12.5".
     */
    private fun discountPermilleToDisplayString(permille: Int): String {
        val percent = permille / 10
        return when {
            // A round percent
            (percent * 10) == permille ->
                percent.toString()
            // A percent with one decimal
            else ->
                (permille / 10f).toString()
        }
    }

    private fun updateContent(
        priceInfo: PriceInfo?,
        discount: Discount?,
        selectedExtras: List<TripProductExtra>,
        hasDestination: Boolean,
        priceNoteType: ProductPriceNoteType?
    ) {
        currentPriceInfo = priceInfo
        currentDiscount = discount
        currentSelectedExtras = selectedExtras
        currentHasDestination = hasDestination
        currentPriceNoteType = priceNoteType


        // The discount is shown only with no campaign code, a PERMILLE discount and a value above
        // zero. When it is hidden, discountAmountLabel keeps its old text.
        showDiscount.set(
            if (!hasCampaignCode && discount?.type == PriceValueType.PERMILLE) {
                if (discount.value > 0) {
                    val value = discountPermilleToDisplayString(discount.value)
                    val stringRes =
                        if (discount.discountSource == DiscountSource.OBOS) {
                            R.string.BookingPrice_discount_obos
                        } else {
                            R.string.BookingPrice_discount
                        }
                    discountAmountLabel.set(resToString(stringRes, value))
                    true
                } else false
            } else false
        )


        // Only FERRY_OR_TOLL yields a note. Every other case, including null, also collapses the
        // detailed note, while FERRY_OR_TOLL leaves the expanded state unchanged.
        val priceNote =
            when (priceNoteType) {
                null ->
                    null.also { showPriceDetailedNote.set(false) }
                ProductPriceNoteType.FERRY_OR_TOLL ->
                    R.string.BookingPrice_priceNote_ferryOrToll_verbose
                ProductPriceNoteType.PRICE_TOO_HIGH,
                ProductPriceNoteType.NO_ROUTE_FOUND,
                ProductPriceNoteType.NO_PRICE_FROM_EXTERNAL_SERVICE ->
                    null.also { showPriceDetailedNote.set(false) }
            }

        showPriceUnavailableExtraInformationButton.set(priceNote != null)
        priceDetailedNote.set(priceNote?.let { resToString(it) } ?: "")

        // Sums the extras' totals, or uses 0 when extras are already included in the price. Extras
        // of 20 and 30 give 50. On a receipt the result is 0.
        val extrasTotalPrice =
            selectedExtras
                .map { it.totalPrice }
                .sum()
                .takeUnless { extrasAlreadyAddedToPrice }
                ?: 0

        // Just to be sure hasDestination isn't set to true when the app isn't in the booking flow
        val hasDestinationForPrice = hasDestination && isBookingFlow

        // The prompt appears only in the booking flow when there is no price and no destination
        // yet.
        showAddDestinationForPrice.set(
            priceInfo == null &&
                !hasDestinationForPrice &&
                isBookingFlow
        )

        // A null priceInfo makes this comparison false, so the icon is hidden.
        showBusinessIcon.set(priceInfo?.priceSource == PriceSource.BUSINESS)

        updatePriceSpecifications(priceInfo, selectedExtras)

        // The separate extras price shows only when there is no main price to add them to.
        extrasPriceVisible.set(priceInfo == null && extrasTotalPrice > 0)

        // && binds tighter than ||, so !isReceipt limits only the price-note term. A priced
        // receipt still shows the total.
        totalPriceAndNotesVisible.set(
            priceInfo != null ||
                hasDestinationForPrice ||
                isBookLater ||
                priceNote != null && !isReceipt
        )

        totalPriceText.set(
            priceInfo
                ?.let {
                    when (it.labelType) {
                        PriceLabelType.Max ->
                            resToString(R.string.BookingPrice_label_maxPrice)
                        PriceLabelType.Total ->
                            resToString(R.string.BookingPrice_label_totalPrice)
                        PriceLabelType.Fixed ->
                            resToString(R.string.BookingPrice_label_fixedPrice)
                    }
                }
            ?: when {
                showAddDestinationForPrice.get() ->
                    resToString(R.string.BookingPrice_label_price)
                priceNote != null ->
                    resToString(R.string.BookingPrice_label_maxPrice)
                else ->
                    resToString(R.string.BookingPrice_label_noPrice)
            }
        )

        // An amount of 250 DKK with 50 in extras not yet included gives "300 DKK". With no price
        // the text is empty. Only the main price's currency is shown.
        val mainPriceStr = priceInfo?.let { "${priceInfo.amount + extrasTotalPrice} ${priceInfo.currency}" } ?: ""
        totalPriceAmount.set(mainPriceStr)
        // Built after both fields are set, so it reads the values just computed.
        totalPriceContentDescription.set(
            totalPriceText.get() + totalPriceAmount.get()
        )

        // The panel also shows when only extras exist, even with the total area hidden.
        visible.set(
            totalPriceAndNotesVisible.get() || !selectedExtras.isEmpty()
        )
    }

    /**
     * Clears and rebuilds the list on each update. With no extras it stays empty. Otherwise a
     * product row comes first if a price exists and the extras are either not yet included or sum
     * above zero. A header row follows, and then one row per extra.
     */
    private fun updatePriceSpecifications(priceInfo: PriceInfo?, selectedExtras: List<TripProductExtra>) {
        extraItems.clear()

        val extrasTotalPrice =
            selectedExtras
                .map { it.totalPrice }
                .sum()
        val extrasTotalPriceIsSet = extrasTotalPrice > 0

        val extrasViewModels =
            selectedExtras
                .map {
                    MainOrderPriceSpecificationViewModel.forExtra(
                        it,
                        it.currency,
                        !extrasAlreadyAddedToPrice
                    )
                }

        if (!selectedExtras.isEmpty()) {
            if (!extrasAlreadyAddedToPrice || extrasTotalPriceIsSet) {
                if (priceInfo != null) {
                    extraItems.add(
                        MainOrderPriceSpecificationViewModel.forProduct(
                            priceInfo.productName,
                            "${priceInfo.amount} ${priceInfo.currency}"
                        )
                    )
                }
            }
            extraItems.add(
                MainOrderPriceSpecificationViewModel.forProduct(
                    resToString(R.string.Price_addons_header_with_colon),
                    ""
                )
            )
        }

        extraItems.addAll(extrasViewModels)
    }

    /**
     * UpdatedWithEnter and Changed mean a code is present, and Removed means none. The stored
     * inputs are then replayed so the discount line follows the new state.
     */
    fun onCampaignCodeChange(it: MainCampaignCodeAction) {
        hasCampaignCode =
            when (it) {
                is MainCampaignCodeAction.UpdatedWithEnter,
                is MainCampaignCodeAction.Changed ->
                    true
                MainCampaignCodeAction.Removed ->
                    false
            }

        updateContent(currentPriceInfo, currentDiscount, currentSelectedExtras, currentHasDestination, currentPriceNoteType)
    }
    //endregion
}
