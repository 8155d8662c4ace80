/*
 * Wraps an address selector in a main header screen that uses the main_address_selector layout.
 * The inner selector coordinator does the selecting. This class forwards presentation events to it
 * and lets callers await or observe the chosen address through the callback the two share.
 */
package dk.pelvezo.androidbooking.coordinators.main.addressSelector

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.coordinators.main.DefaultMainHeaderScreenCoordinator
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainHeaderScreen
import dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorType
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.util.coroutines.resultCallback.OnResultCallbackForCoroutine

@Suppress("CanBePrimaryConstructorProperty")
open class DefaultAddressSelectorCoordinator(app: MapComponent, screenType: MainHeaderScreen, addressSelectorType: AddressSelectorType, favoriteAddresses: List<TripBookingAddress>, pickupAddress: TripBookingAddress?, initialAddress: TripBookingAddress?, private val onResultCallback: OnResultCallbackForCoroutine<TripBookingAddress?>): DefaultMainHeaderScreenCoordinator(app, screenType, R.layout.main_address_selector), MainAddressSelectorCoordinator {
    /**
     * Built before the init block runs, and app must also be an ActComponent or the cast throws.
     * The window inset controller is registered on the same card view for full-screen layout.
     */
    val innerCoordinator = autoCleanupOnDestroy(AddressSelectorInnerCoordinator(app as ActComponent, cardLayoutView, backStack.name, addressSelectorType, pickupAddress, initialAddress, favoriteAddresses, onResultCallback)).also { windowController = windowInsetAnimatorService.registerWindowInsetControllerForFullScreen(cardLayoutView) }

    /**
     * The inner coordinator is presented before the base class handles the event.
     */
    override fun onPresentOnScreen() {
        innerCoordinator.presentOnScreen()
        super.onPresentOnScreen()
    }

    /**
     * Also called after the entry animation, so presentOnScreen is invoked from both events.
     */
    override fun onPresentOnScreenAnimationComplete() {
        innerCoordinator.presentOnScreen()
        super.onPresentOnScreenAnimationComplete()
    }

    /**
     * Both delegate to the callback the inner coordinator reports into, and await suspends the
     * calling coroutine.
     */
    suspend fun await() { onResultCallback.await() }
    fun onEachSuccess(action: (TripBookingAddress?) -> Unit) { onResultCallback.onEachSuccess(action) }

    init {
        withWindowResizeAboveKeyboard()
    }
}
