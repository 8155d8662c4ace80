/*
 * Address selector step that picks the delivery address of a later order, with skipping allowed.
 * It is given the pickup address and favorites, and it hands the chosen address, possibly null,
 * back through onResult. When shown, it prefills the search input with the delivery address
 * already stored in the booking builder, so returning to this step shows the earlier value.
 * Destroying this step also destroys the booking-building coordinator.
 */
package dk.pelvezo.androidbooking.coordinators.main.orderFlow

import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.coordinators.main.addressSelector.DefaultAddressSelectorCoordinator
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildingCoordinator
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainHeaderScreen
import dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorType
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.ProgressBarLevel
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.util.coroutines.resultCallback.CoroutineOnResultCallback
import dk.pelvezo.androidbooking.util.coroutines.resultCallback.OnResultCallbackForCoroutine

class MainOrderLater1ChooseDeliveryAddressCoordinator(
    app: MapComponent,
    private val bookingBuildingCoordinator: BookingBuildingCoordinator,
    pickupAddress: TripBookingAddress,
    favoriteAddresses: List<TripBookingAddress>,
    onResult: OnResultCallbackForCoroutine<TripBookingAddress?> = CoroutineOnResultCallback(),
    override val progressBarLevel: ProgressBarLevel = ProgressBarLevel.Delivery,
) : DefaultAddressSelectorCoordinator(
    app,
    screenType = MainHeaderScreen.DeliveryAddressSelector,
    addressSelectorType = AddressSelectorType.Delivery(allowSkip = true),
    favoriteAddresses = favoriteAddresses,
    pickupAddress = pickupAddress,
    initialAddress = null,
    onResultCallback = onResult,
) {

    override fun onPresentOnScreen() {
        super.onPresentOnScreen()
        // Prefill InnerCoordinator Viewmodel
        this.innerCoordinator.viewModel.setSearchInput(bookingBuildingCoordinator.bookingBuilder.deliveryAddress)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs on every destroy, with no check for whether an address was chosen, so the
        // whole booking flow ends with this screen.
        bookingBuildingCoordinator.destroy()
    }
}
