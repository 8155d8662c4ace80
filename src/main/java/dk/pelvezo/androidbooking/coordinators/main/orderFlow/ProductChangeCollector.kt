/*
 * Collects the selected product and, unless the extension covers the Google logo, schedules one
 * padding update for the card's next layout.
 */
package dk.pelvezo.androidbooking.coordinators.main.orderFlow

import android.util.Log

import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.coordinators.main.MainScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.main.main.MainCoordinator
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.Product

import kotlinx.coroutines.flow.FlowCollector

internal class ProductChangeCollector(
        private val coordinator: MainScreenCoordinator,
        private val mainCoordinator: MainCoordinator,
        private val isGoogleLogoCoveredByExtension: () -> Boolean,
) : FlowCollector<Product?> {
    /**
     * Null products, such as a cleared selection, are handled like any other emission. The
     * coverage check runs at emit time, so an open extension skips scheduling entirely.
     */
    override suspend fun emit(product: Product?) {
        Log.i(BookingFlowExtensionHelper.TAG, "product: note=${product?.note}")

        if (isGoogleLogoCoveredByExtension().not()) {
            coordinator.cardLayoutView.addOnLayoutChangeListener(ProductChangeNextLayoutListener(
                    mainCoordinator = mainCoordinator,
                    coordinator = coordinator,
            ))
        }
    }
}
