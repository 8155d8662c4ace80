/*
 * Keeps the map's Google logo padding in line with the booking card and copies booking-builder
 * state into the order view model. Card layout listeners call
 * MainCoordinator.updateMapGoogleLogoPadding. They are either persistent
 * (CardLayoutUpdateListener) or removed after one layout (ScrollDownNextLayoutListener,
 * ProductChangeNextLayoutListener). The extension panel's isOpen state decides whether an update
 * runs. Product-selection changes are collected from a flow and schedule a one-off update after
 * the next card layout.
 */
package dk.pelvezo.androidbooking.coordinators.main.orderFlow

import android.util.Log
import android.view.View
import android.widget.ScrollView
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.coordinators.main.MainScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.main.main.MainCoordinator
import dk.pelvezo.androidbooking.extensions.addOnChangeListener
import dk.pelvezo.androidbooking.gui.viewmodel.main.extension.MainExtensionComponentTopViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.product.MainOrderChooseProductComponentViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderParentViewModel
import dk.pelvezo.androidbooking.managers.bookingbuilder.BookingBuilder
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.map.MapBookingHelper
import dk.pelvezo.androidbooking.map.MapMarkerState

object BookingFlowExtensionHelper {

    /**
     * Wires both the persistent padding listener and the open/close reaction; calling it twice
     * attaches everything twice.
     */
    fun addExtensionListenerScrollDownAndUpdateGoogleLogo(
            extensionTopViewModel: MainExtensionComponentTopViewModel,
            scrollView: ScrollView,
            mainCoordinator: MainCoordinator,
            coordinator: MainScreenCoordinator,
    ) {
        addUpdateCardLayoutListenerForGoogleLogoUpdates(
                mainCoordinator = mainCoordinator,
                coordinator = coordinator,
                extensionTopViewModel = extensionTopViewModel,
        )

        // Whenever the extension is opened, scroll down
        extensionTopViewModel.isOpen.addOnChangeListener { isOpen ->
            Log.i(TAG, "extension open: $isOpen")

            // The scroll runs 300 ms after the change, using the isOpen value captured at change
            // time; a close within that window does not cancel an earlier open's scroll.
            scrollView.postDelayed({
                Log.i(TAG, "extension open: $isOpen - animating")
                if (isOpen) {
                    scrollView.fullScroll(View.FOCUS_DOWN)
                }
            }, 300)

            // If closed, update google logo padding after the next card layout
            if (isOpen.not()) {
                // A new one-off listener is added on every close, so two quick closes queue two
                // padding updates for the same next layout.
                coordinator.cardLayoutView.addOnLayoutChangeListener(ScrollDownNextLayoutListener(mainCoordinator, coordinator))
            }
        }
    }

    /**
     * The listener is never removed, so each call adds another one. With a null
     * extensionTopViewModel, every layout of cardView updates the padding.
     */
    fun addUpdateCardLayoutListenerForGoogleLogoUpdates(
            coordinator: MainScreenCoordinator,
            mainCoordinator: MainCoordinator,
            extensionTopViewModel: MainExtensionComponentTopViewModel? = null,
    ) {
        // On every card layout, update google logo padding unless the extension is open.
        coordinator.cardView.addOnLayoutChangeListener(CardLayoutUpdateListener(
                extensionTopViewModel = extensionTopViewModel,
                mainCoordinator = mainCoordinator,
                coordinator = coordinator,
        ))
    }

    suspend fun collectProductChangeAndUpdateGoogleLogoPadding(
            productViewModel: MainOrderChooseProductComponentViewModel,
            mainCoordinator: MainCoordinator,
            coordinator: MainScreenCoordinator,
            extensionTopViewModel: MainExtensionComponentTopViewModel,
    ) {
        // The lambda reads isOpen each time a product is emitted, not once at the start.
        collectProductChangeAndUpdateGoogleLogoPadding(
                productViewModel = productViewModel,
                mainCoordinator = mainCoordinator,
                coordinator = coordinator,
                isGoogleLogoCoveredByExtension = { extensionTopViewModel.isOpen.get() },
        )
    }

    /**
     * Suspends for as long as the product flow keeps emitting. With the default lambda, every
     * emission schedules a padding update.
     */
    suspend fun collectProductChangeAndUpdateGoogleLogoPadding(
            productViewModel: MainOrderChooseProductComponentViewModel,
            mainCoordinator: MainCoordinator,
            coordinator: MainScreenCoordinator,
            isGoogleLogoCoveredByExtension: () -> Boolean = { false },
    ) {
        productViewModel.getProductSelectedFlow().collect(ProductChangeCollector(
                coordinator = coordinator,
                mainCoordinator = mainCoordinator,
                isGoogleLogoCoveredByExtension = isGoogleLogoCoveredByExtension,
        ))
    }
}

/**
 * Copies the builder's payment, campaign code, pickup comment, reference, extras and delivery
 * address into the view model. Payment cards come from the profile rather than the builder.
 */
internal fun MainOrderParentViewModel.onBuilderUpdated(builder: BookingBuilder, profileManager: ProfileManager) {
    updatePaymentOptions(
        paymentOptions = builder.paymentOptionsForSelectedProduct,
        selectedPayment = builder.selectedPayment,
        paymentCards = profileManager.paymentCards,
        taxifixBusinessAccount = builder.taxifixBusinessAccount
    )
    updateCampaignCode(builder.campaignCode)
    updatePickupComment(builder.pickupComment)
    updateReference(builder.reference)
    updateSelectedProductExtras(builder.selectedProductExtras)
    updateDeliveryAddress(builder.deliveryAddress)
}

internal fun MainOrderParentViewModel.onBuilderProductsUpdated(
    builder: BookingBuilder,
    profileManager: ProfileManager,
    mapBookingHelper: MapBookingHelper,
) {
    val allProducts = builder.productOffers
    // Null offers clear the product list. The route polyline is left as it was, because
    // setRoutePolyLine is only called when a polyline exists.
    if (allProducts != null) {
        this.updateProducts(allProducts, builder.selectedProduct)
        this.updateSelectedProductExtras(builder.selectedProductExtras)
        allProducts.polyline?.let(mapBookingHelper::setRoutePolyLine)
    } else {
        this.clearProducts()
    }
    // Payment options depend on the selected product, so refresh them as well
    updatePaymentOptions(
        paymentOptions = builder.paymentOptionsForSelectedProduct,
        selectedPayment = builder.selectedPayment,
        paymentCards = profileManager.paymentCards,
        taxifixBusinessAccount = builder.taxifixBusinessAccount
    )
}

/**
 * markerB is null when there is no delivery address, and polyline is null when there are no
 * product offers.
 */
internal fun BookingBuilder.toMapMarker() = MapMarkerState(
    markerA = this.pickupAddress.location,
    markerB = this.deliveryAddress?.location,
    polyline = this.productOffers?.polyline
)
