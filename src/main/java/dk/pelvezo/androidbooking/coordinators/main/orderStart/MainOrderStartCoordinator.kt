/*
 * Drives the order-start card of the main screen. Button clicks become pickup selection, GPS
 * recentering, a phone call or the start of a booking flow, and the view model is kept in step
 * with internet, GPS, map-tracking and booking-manager updates collected while the activity is
 * resumed. The map state is saved just before a booking flow starts. It is restored when the card
 * next finishes its present animation. A deep-link handler exists only when deep-link data is
 * passed; it is run on each display until it reports being handled, and it is destroyed once a
 * booking starts.
 */
package dk.pelvezo.androidbooking.coordinators.main.orderStart

import android.view.View

import dk.pelvezo.androidbooking.activity.activityService.deepLink.model.DynamicLinkBookingData
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagAppError
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagBookingBuilder
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.main.DefaultMainCardScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.main.MainScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildFlowType
import dk.pelvezo.androidbooking.coordinators.main.main.MainCoordinator
import dk.pelvezo.androidbooking.coordinators.main.main.MainCoordinatorActions
import dk.pelvezo.androidbooking.coordinators.common.upgrade.UpgradeCoordinator
import dk.pelvezo.androidbooking.coordinators.backstack.ScreenBackStack
import dk.pelvezo.androidbooking.databinding.MainOrderStartBinding
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.BusyMarkerViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.colorScheme.CentralColorRegistry
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainCard
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainHeaderScreen
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderStartButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderStartButton.CallCentralNoAutoBooking
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderStartButton.ChoosePickupLocation
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderStartButton.MoveMapToGpsLocation
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderStartButton.StartBookPickupLater
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderStartButton.StartBookPickupNow
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderStart.MainOrderStartViewModel
import dk.pelvezo.androidbooking.managers.booking.BookingManager
import dk.pelvezo.androidbooking.managers.booking.BookingManagingState
import dk.pelvezo.androidbooking.managers.booking.RouteSource
import dk.pelvezo.androidbooking.managers.bookingQueue.BookingQueueManager
import dk.pelvezo.androidbooking.managers.bookingQueue.model.QueueNumberState
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.model.ErrorType
import dk.pelvezo.androidbooking.map.MapBookingHelper
import dk.pelvezo.androidbooking.map.MapSavedState
import dk.pelvezo.androidbooking.model.geodesicDistanceTo
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.service.analytics.AnalyticsBookingService
import dk.pelvezo.androidbooking.service.analytics.model.AnalyticsConst
import dk.pelvezo.androidbooking.service.location.GpsLocationService
import dk.pelvezo.androidbooking.util.AssertThread
import dk.pelvezo.androidbooking.util.ToastManager
import dk.pelvezo.androidbooking.util.coroutines.guard.GuardType
import dk.pelvezo.androidbooking.util.coroutines.guard.coroutineGuardWhenResumed
import dk.pelvezo.androidbooking.util.coroutines.resultCallback.SimpleCoroutineOnResultCallback
import dk.pelvezo.time.timer.Timer

import kotlinx.coroutines.launch

/**
 * Every dependency after deepLinkData defaults to the matching component of app, so callers
 * normally pass only app and mainCoordinator; any of them can be replaced by passing it
 * explicitly.
 */
class MainOrderStartCoordinator(
    internal val app: MapComponent,
    private val mainCoordinator: MainCoordinator,
    deepLinkData:DynamicLinkBookingData? = null,
    internal val mapBookingHelper: MapBookingHelper  = app.mapBookingHelper,
    internal val bookingManager: BookingManager  = app.bookingManager,
    private val bookingQueueManager: BookingQueueManager  = app.bookingQueueManager,
    private val cardBackStack: ScreenBackStack<MainScreenKey, MainScreenCoordinator> = app.cardBackStack,
    private val colorSchemeRegistry: CentralColorRegistry  = app.colorSchemeRegistry,
    internal val gpsLocationService: GpsLocationService     = app.gpsLocationService,
    private val analyticsBookingService: AnalyticsBookingService    = app.analyticsBookingService,
    private val toastManager: ToastManager  = app.toastManager,
    private val upgradeCoordinator: UpgradeCoordinator  = app.upgradeCoordinator,

    ) : DefaultMainCardScreenCoordinator(app, MainCard.OrderStart, dk.pelvezo.androidbooking.R.layout.main_order_start) {

    /**
     * Set by doStartBooking just before a booking flow starts, then consumed and cleared after the
     * next present animation. Null means there is nothing to restore, and that case runs the
     * locked-map check instead.
     */
    private var savedMapState: MapSavedState? = null

    /**
     * Built with the GPS permission status and booking state at construction time, and with
     * ::onClick, so every button in the bound layout routes back into onClick.
     */
    internal val viewModel: MainOrderStartViewModel = app.newMainOrderStartViewModel(
        app,
        gpsLocationService.isLocationServicesEnabledAndPermissionGranted(),
        bookingManager.state,
        ::onClick
    )
    
    /**
     * Started at construction and restarted on every presentation; onBackPressed consumes back
     * presses until this 700 timer has passed.
     */
    private val blockBackButtonTimerAtShowOnScreen =
        Timer(700L).startTimer()
    /**
     * Started after the present animation completes and stopped in onLeaveScreen, so it only
     * animates while the card is on screen.
     */
    private val pickupMarkerAnimationController = autoCleanupOnDestroy(PickupMarkerAnimationController(app, mainCoordinator))

    /**
     * Ensures the map is unlocked and set to track GPS only on the first completed presentation;
     * later returns rely on savedMapState instead.
     */
    private var isFirstDisplay = true

    /**
     * To avoid opening two upgrade splashes
     */
    private val newFeatureGuard = autoCleanupOnDestroy(app.coroutineGuardWhenResumed(GuardType.SingleAction))
    
    /**
     * The view model is assigned to the binding before the inner card view is returned, so the
     * layout has its data from the first bind.
     */
    override val cardView: View = app.bindWithLifeCycle<MainOrderStartBinding>(cardLayoutView).let { binding ->
        binding.viewModel = viewModel

        binding.mainCardInner
    }


    /**
     * Uses the Now-flow busy view model, so deep-link processing shows the same busy marker as a
     * Book Now click.
     */
    private val mainOrderStartViaDeepLink: MainOrderStartDeepLinkHandler? = deepLinkData?.let {
        autoCleanupOnDestroy(app.newMainOrderStartDeepLinkHandler(app, deepLinkData, mainCoordinator, viewModel.busyViewModel))
    }

    init {
        // Each collector runs in its own child coroutine, so one flow that never completes does
        // not block the others; the outer job is registered for cleanup when the coordinator is
        // destroyed.
        autoCleanupOnDestroy(activityLifecycleScope.launchWhenResumed {
            launch {
                app.internetAvailableService.updates.collect {
                    viewModel.updateInternetAvailable(it)
                }
            }
            launch {
                mapBookingHelper.mapTrackGpsUpdates.collect {
                    viewModel.updateMapTrackGps(it)
                }
            }
            launch {
                gpsLocationService.locationServiceStatusUpdates.collect {
                    // Null status values are skipped and leave the last GPS-enabled value in the
                    // view model.
                    if (it != null) viewModel.updateGpsEnabled(it)
                }
            }
            launch {
                bookingManager.stateUpdates.collect {
                    onBookingManagerStateChangeWithNewAddressOrCentral(it)
                }
            }
        })
    }

    /**
     * Wraps every click handled by onClick; it uses the same guard type as newFeatureGuard.
     */
    private val singleGuiActionGuard = autoCleanupOnDestroy(app.coroutineGuardWhenResumed(GuardType.SingleAction))

    /**
     * Acts only when MainCard.OrderStart is at the top of cardBackStack; clicks that arrive while
     * another card covers this one are only logged as a warning.
     */
    internal fun onClick(button: MainOrderStartButton) {
        singleGuiActionGuard.launch {

            val c = cardBackStack.top()?.screenKey
            if (c == MainCard.OrderStart) {
                appLog.debug(LogTag.Navigation, "$TAG: Click button: $button", logClick(backStack.name, button))

                when(button) {
                    // Now and Later share one path; they differ only in which busy view model is
                    // used and in the Now-only distance warning.
                    StartBookPickupNow   -> startBookingBuildingIfReady(BookingBuildFlowType.Now)
                    StartBookPickupLater -> startBookingBuildingIfReady(BookingBuildFlowType.Later)

                    ChoosePickupLocation -> {
                        // The selector gets the current pickup address and the business favourite
                        // addresses, or an empty list when there are none; its result arrives in
                        // onResultFromSelectPickupAddress.
                        val openPickupChoiser = app.newMainPickupAddressSelectorCoordinator(
                            app,
                            viewModel.pickupAddress,
                            profileManager.taxifixBusinessFavoriteAddresses.orEmpty(),
                            SimpleCoroutineOnResultCallback(::onResultFromSelectPickupAddress))
                        openPickupChoiser.navigateToWithPush()
                    }

                    MoveMapToGpsLocation -> when {
                        // This click only requests permission and services; it does not move the
                        // map, so the button has to be pressed again afterwards.
                        !gpsLocationService.isLocationServicesEnabledAndPermissionGranted() -> {
                            gpsLocationService.requestPermissionAndEnableServices(app)
                        }

                        else -> {
                            // Try to remove all map manually selected addresses
                            bookingManager.clearPickupAddress()

                            // Runs after the manual pickup address is cleared, so GPS tracking
                            // becomes the pickup source.
                            mapBookingHelper.unlockMapAndStartTrackingGps()
                        }
                    }

                    CallCentralNoAutoBooking -> {
                        app.androidBookingServices.callPhone(viewModel.currentCentral!!.phone)
                    }
                }

            } else {
                appLog.warn(LogTag.Navigation, "$TAG: Click button: $button, but not visible, current top is ${backStack.top()}") { withSubTag(backStack.name.toString()) }
            }
        }
    }

    /**
     * Returns true to consume the press. While the card is off screen, or before the timer has
     * passed, the press never reaches super.
     */
    override fun onBackPressed() =
        // Block the back button for a short time after being shown on screen
        if (isOnScreen() && blockBackButtonTimerAtShowOnScreen.isTimePassed()) {
            super.onBackPressed()
        } else {
            true // Consume
        }

    override fun onPresentOnScreen() {
        super.onPresentOnScreen()
        // Restarting here, rather than only at construction, blocks back presses after every
        // return to this card.
        blockBackButtonTimerAtShowOnScreen.startTimer()
        colorSchemeRegistry.setStateTrackBookingManagerCentralColors()
    }

    override fun onPresentOnScreenAnimationComplete() {
        super.onPresentOnScreenAnimationComplete()
        // Order matters: markers are cleared before any restore, the first-display unlock runs
        // before a restore, and the deep link runs last, so it works on the restored map.
        pickupMarkerAnimationController.startAnimation()

        mapBookingHelper.clearMapMarkersAndPolyline()

        if (isFirstDisplay) {
            mapBookingHelper.unlockMapAndStartTrackingGps()
            isFirstDisplay = false
        }

        // When just entering or returning from a screen we will have to restore
        savedMapState?.let { savedMapState ->
            val address = bookingManager.address
            // The current booking address location may be null, and it is passed on as null.
            mapBookingHelper.restoreState(savedMapState, address?.location)
            // Cleared so that a saved state is restored only once per booking flow.
            this.savedMapState = null
        } ?: run {
            // Reached only when no saved state existed. A locked map here is unlocked, and the
            // event is logged as an app error with a toast.
            if (mapBookingHelper.isMapLocked) {
                // Error: Map was locked when OrderStart became visible. It should never be locked here
                mapBookingHelper.unlockMapAndStartTrackingGps()
                appLog.error(LogTag.AppError, "Error: Map was locked on OrderStart.onPresentOnScreen - it has been unlocked") { withSubTag(LogSubTagAppError.MapLocked).toast() }
            }
        }

        // Dynamic Link? continue: It will see what to do

        mainOrderStartViaDeepLink?.apply {
            // A handler that is not yet handled runs again on every later presentation until it
            // is.
            if (!isHandled) {
                handleDeepLinkWithLockMapAndRoutingAndStartBooking()
            }
        }
    }

    override fun onLeaveScreen() {
        super.onLeaveScreen()
        pickupMarkerAnimationController.stopAnimation()
    }

    /**
     * Must run on the UI thread, which AssertThread enforces. It is called by the stateUpdates
     * collector for every booking-manager state.
     */
    internal fun onBookingManagerStateChangeWithNewAddressOrCentral(newState: BookingManagingState) {
        AssertThread.ui()

        val currentPickupAddress = newState.addressOption

        viewModel.update(newState)

        // The map follows the pickup address only when the route source is Address and an address
        // exists.
        if (bookingManager.routeSource == RouteSource.Address && currentPickupAddress != null) {
            mapBookingHelper.goToLocation(currentPickupAddress.location)
        }

        // The Now busy marker mirrors the state's isUpdating flag, so it clears when an update
        // completes.
        viewModel.busyViewModel.isBusy().set(newState.isUpdating)

        // Has just been updated: Let us auto show central-picker if none has been auto selected
        if (newState is BookingManagingState.RouteSuccess && newState.currentCentral == null) {
            // Skips opening the central selector when it is already on top, so repeated
            // RouteSuccess states without a central do not stack selectors.
            val c = cardBackStack.top()?.screenKey
            if (c != MainHeaderScreen.CentralSelector) {
                appLog.debug(LogTag.Navigation, "On routing response: Opening Central picker with $newState")
                analyticsBookingService.send(AnalyticsConst.PreBookingFlowEventType.CentralViewAutoOpen)
                MainCoordinatorActions.openCentralSelector(app)
            }
        }

        // Events like check if need upgrade
        profileManager.profile?.let { profile ->
            newFeatureGuard.launch {
                upgradeCoordinator.checkNewFeatureSplashBasedOnCurrentCentral(app, profile, newState)
            }
        }
    }

    internal fun onResultFromSelectPickupAddress(pickupAddress: TripBookingAddress?) {
        // Throws IllegalStateException on a null result, so the selector callback must always
        // deliver an address.
        check(pickupAddress != null)
        val oldState: BookingManagingState = bookingManager.state

        appLog.debug(LogTag.Routing, "onResultFromSelectPickupAddress: $pickupAddress, old state=${oldState}")

        mapBookingHelper.goToLocation(pickupAddress.location)

        // Update view to refresh from-view
        viewModel.update(oldState)

        bookingManager.updatePickupAddress(pickupAddress)

        // Pops the selector and any other screens above the OrderStart card.
        backStack.goBackTo(MainCard.OrderStart)
    }

    private suspend fun startBookingBuildingIfReady(bookingType: BookingBuildFlowType) {
        // Each flow type has its own busy marker, so Now and Later can show busy independently.
        val busyViewModel = when(bookingType) {
            BookingBuildFlowType.Now -> viewModel.busyViewModel
            BookingBuildFlowType.Later -> viewModel.busyBookLaterViewModel
        }

        val oldState: BookingManagingState = bookingManager.state

        val pickupAddress: TripBookingAddress? = bookingManager.address
        val central = bookingManager.selectedCentral
        val currentGpsLocation = gpsLocationService.currentGpsLocation
        // Null unless a pickup address, a central and a GPS location all exist. It is compared with
        // central.warnUserPickupDistance in the same unit. For example, 1200 > 1000 shows the
        // warning, while 800 starts directly.
        val pickupDistanceToCustomer: Int? = when {
            pickupAddress != null && central != null && currentGpsLocation != null -> currentGpsLocation.geodesicDistanceTo(pickupAddress.location).toInt()
            else -> null
        }

        when {
            // Checks run in order and the first match wins. For example, with no pickup address
            // the user sees the toast even when no central exists either.
            busyViewModel.isBusyProperty() -> {
                // It is indicated as busy already
                DEBUG.toast("Busy searching")
            }

            pickupAddress == null -> {
                toastManager.toast("Please select a pickup address")
            }

            central == null -> {
                toastManager.toast(resToString(dk.pelvezo.androidbooking.R.string.routing_no_centrals_at_address))
            }

            !oldState.isReady -> {
                DEBUG.toast("Not ready - shouldn't happen")
            }

            // Only the Now flow warns. Any pending new-feature splash check is cancelled before
            // the dialog is shown, and once the dialog's await returns, booking starts whatever it
            // returned.
            bookingType == BookingBuildFlowType.Now && pickupDistanceToCustomer != null && pickupDistanceToCustomer > central.warnUserPickupDistance -> {
                // Warn user that too far away from customer - yet ask again it wish

                newFeatureGuard.cancel()

                // An existing queue token is only logged; the flow still continues.
                bookingQueueManager.currentQueueNumberState?.let {
                   appLog.warn(LogSubTagBookingBuilder.Queue, AppLogReportException("Starting booking flow when called when we already had a queue token $it"))
                }


                dialogCreator.showWarnDistanceTooLongToCustomerOnBookNow(app, pickupDistanceToCustomer).await()

                doStartBooking(bookingType, busyViewModel, oldState)
            }

            else -> {
                // Desired flow - start start booking intent
                doStartBooking(bookingType, busyViewModel, oldState)
            }
        }
    }


    /**
     * The deep-link handler is destroyed first so it does not run again on return, and the map is
     * saved so that onPresentOnScreenAnimationComplete can restore it. Message errors open a modal
     * error screen, and every other error goes to errorService; success needs no action here.
     */
    private suspend fun doStartBooking(bookingType: BookingBuildFlowType, busyViewModel: MainBusyViewModel, checkedOldState: BookingManagingState) {
        mainOrderStartViaDeepLink?.onDestroy()
        savedMapState = mapBookingHelper.saveMapState()
        when (val flowResult = mainCoordinator.startBookingBuildingAndAwait(checkedOldState, bookingType, busyViewModel)) {
            is AppResult.Error -> {
                // Action of how to continue is decided  here
                when (val err = flowResult.errorType) {
                    is ErrorType.Message -> {
                        app.newModalErrorScreenCoordinator(app, err).navigateToWithPush()
                    }

                    else -> {
                        errorService.handleError(flowResult, null)
                    }
                }
            }
            else -> {
                // Good
            }
        }
    }

    /**
     * Waits until the activity is resumed, then runs action with the Now busy marker and the
     * current queue state. Without a queue state, action is never called and the main coordinator
     * returns to its default start.
     */
    fun resumeBookingBuildingWithQueueNumberExecution(action: suspend (busyViewModel: BusyMarkerViewModel, queueNumberState: QueueNumberState)->Unit) {
        activityLifecycleScope.launchWhenResumed {

            bookingQueueManager.currentQueueNumberState?.let { state ->
                val busyViewModel = viewModel.busyViewModel
                action(busyViewModel, state)

            } ?: run {
                appLog.trace(LogSubTagBookingBuilder.Queue, "Resuming From Queue state, but no queueData after update.")
                mainCoordinator.goToDefaultStart()
            }
        }
    }
}
