package dk.pelvezo.androidbooking.coordinators.main.orderFlow

import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderParentViewModel
import dk.pelvezo.androidbooking.managers.bookingbuilder.BookingBuilder
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.map.MapBookingHelper
import dk.pelvezo.androidbooking.map.MapMarkerState

/**
 * Pushes every builder field the order screen shows into the view model. Call it after any builder
 * change so the screen stays in step with the builder.
 */
internal fun MainOrderParentViewModel.onBuilderUpdated(builder: BookingBuilder, profileManager: ProfileManager) {
    updatePaymentOptions(
        options = builder.paymentOptionsForSelectedProduct,
        selectedOption = builder.selectedPayment,
        paymentCards = profileManager.paymentCards,
        selectedTaxifixBusinessAccount = builder.taxifixBusinessAccount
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
    if (allProducts != null) {
        this.updateProducts(allProducts, builder.selectedProduct)
        this.updateSelectedProductExtras(builder.selectedProductExtras)
        // The route line is set only when offers exist and carry a polyline. A missing polyline
        // leaves the map's current line untouched.
        allProducts.polyline?.let(mapBookingHelper::setRoutePolyLine)
    } else {
        this.clearProducts()
    }
    // Payment options depend on the selected product, so refresh them as well
    updatePaymentOptions(
        options = builder.paymentOptionsForSelectedProduct,
        selectedOption = builder.selectedPayment,
        paymentCards = profileManager.paymentCards,
        selectedTaxifixBusinessAccount = builder.taxifixBusinessAccount
    )
}

/**
 * Map lock snapshot. Delivery location and route stay null until a delivery address is chosen and
 * offers are loaded.
 */
internal fun BookingBuilder.toMapMarker() = MapMarkerState(
    pickupLocation = this.pickupAddress.location,
    deliveryLocation = this.deliveryAddress?.location,
    routePolyline = this.productOffers?.polyline
)
