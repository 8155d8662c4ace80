/*
 * Shows the address selector as a full-screen modal without a map, for choosing a delivery address
 * while the pickup address is shown. The inner coordinator reports its pick through a local
 * callback. That callback first closes the modal, then forwards the address to the caller's
 * callback.
 */
package dk.pelvezo.androidbooking.coordinators.main.addressSelector

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.coordinators.modal.DefaultModalCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenType
import dk.pelvezo.androidbooking.extensions.resToDimens
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorType
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.util.coroutines.resultCallback.OnResultCallback
import dk.pelvezo.androidbooking.util.coroutines.resultCallback.SimpleOnResultCallback

class ModalDeliveryAddressSelectorCoordinator(app: ActComponent, pickupAddress: TripBookingAddress, favouriteAddresses: List<TripBookingAddress>, onResultCallback: OnResultCallback<TripBookingAddress>): DefaultModalCoordinator(app, ModalScreenKey.DeliveryAddressSelector, R.layout.main_address_selector, ModalScreenType.WithoutMap) {
    /**
     * The selector type carries the pickup address for display, and the null initial address means
     * nothing is preselected.
     */
    private val innerCoordinator = autoCleanupOnDestroy(
        AddressSelectorInnerCoordinator(
            app,
            cardLayoutView,
            backStack.name,
            AddressSelectorType.DeliveryWithPickupShown(pickupAddress),
            pickupAddress,
            null,
            favouriteAddresses,
            SimpleOnResultCallback {
                // The modal is closed before the result is sent onward.
                navigateClose()
                // The caller's callback takes only a non-null address, so a null result from the
                // selector throws NullPointerException here.
                onResultCallback.sendResult(it!!)
            }))

    override fun onPresentOnScreen() {
        innerCoordinator.presentOnScreen()
        super.onPresentOnScreen()
    }

    init {
        this.withWindowResizeAboveKeyboard()
        // The top margin comes from the modal_address_margin_top dimension resource.
        withFullScreen(R.dimen.modal_address_margin_top.resToDimens())
        closeKeyboardOnLeave = true
    }
}
