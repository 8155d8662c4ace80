/*
 * Sets up the shared address selector for choosing the delivery address in the order-now flow. The
 * class only passes its arguments on to DefaultAddressSelectorCoordinator, along with the
 * delivery-address header, a Delivery selector type built with false, the favourites, the pickup
 * address and a null in the slot after it.
 */
package dk.pelvezo.androidbooking.coordinators.main.orderFlow

import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.coordinators.main.addressSelector.DefaultAddressSelectorCoordinator
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainHeaderScreen
import dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorType
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.ProgressBarLevel
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.util.coroutines.resultCallback.CoroutineOnResultCallback
import dk.pelvezo.androidbooking.util.coroutines.resultCallback.OnResultCallbackForCoroutine

/**
 * The result type is a nullable TripBookingAddress, and onResult defaults to a new
 * CoroutineOnResultCallback when the caller gives none.
 */
class MainOrderNow2ChooseDeliveryAddressCoordinator(
    app: MapComponent,
    pickupAddress: TripBookingAddress,
    val favouriteAddresses: List<TripBookingAddress>,
    onResult: OnResultCallbackForCoroutine<TripBookingAddress?> = CoroutineOnResultCallback(),
    override val progressBarLevel: ProgressBarLevel = ProgressBarLevel.None,
    ): DefaultAddressSelectorCoordinator(
    app, MainHeaderScreen.DeliveryAddressSelector,
    AddressSelectorType.Delivery(false), favouriteAddresses, pickupAddress, null, onResult)
