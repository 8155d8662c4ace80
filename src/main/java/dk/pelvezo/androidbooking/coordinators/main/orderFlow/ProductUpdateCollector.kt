/*
 * Collects product updates from the booking builder for the choose-date screen. Each emitted
 * builder is handed to the coordinator, and a layout listener is then added so the map logo
 * padding is recalculated after the card next lays out.
 */
package dk.pelvezo.androidbooking.coordinators.main.orderFlow

import android.view.View

import dk.pelvezo.androidbooking.managers.bookingbuilder.BookingBuilder

import kotlinx.coroutines.flow.FlowCollector

internal class ProductUpdateCollector(private val coordinator: MainOrderLater2ChooseDateCoordinator) : FlowCollector<BookingBuilder> {

    override suspend fun emit(value: BookingBuilder) {
        coordinator.onBuilderProductsUpdated(value)
        // update the map logo padding once after the next layout
        coordinator.cardLayoutView.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            leftWas: Int,
                            topWas: Int,
                            rightWas: Int,
                            bottomWas: Int
                    ) {
                        // Because the listener removes itself first, it fires only once, so
                        // repeated emissions do not pile up listeners.
                        view.removeOnLayoutChangeListener(this)
                        coordinator.mainCoordinator.updateMapGoogleLogoPadding(coordinator)
                    }
                })
    }
}
