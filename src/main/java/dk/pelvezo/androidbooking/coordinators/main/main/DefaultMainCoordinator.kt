/*
 * Coordinates the app's main screen. Construction builds the main and header view models, starts
 * collectors on the card and menu back stacks, and locks or unlocks the map according to the
 * active trips. initiate() starts the trip and event jobs, picks the first card, and only then
 * registers the coordinator as a lifecycle observer, so onStart, onStop and onDestroy arrive only
 * after initiate has run. Navigation chooses between order start, the active trip list and
 * tracking screens, and the coordinator owns at most one BookingBuildingCoordinator at a time.
 */
package dk.pelvezo.androidbooking.coordinators.main.main

import android.view.View

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import dk.pelvezo.androidbooking.activity.AndroidActivityServices
import dk.pelvezo.androidbooking.activity.activityService.deepLink.DeepLinkService
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagActivity
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagAppError
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagBookingBuilder
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagNavigation
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagTripUpdate
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.configuration.BookingConstants
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.coordinators.api.AutoDestroyManager
import dk.pelvezo.androidbooking.coordinators.api.DefaultAutoDestroyManager
import dk.pelvezo.androidbooking.coordinators.api.ScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.api.ScreenCoordinatorBackStackView
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.backstack.ScreenBackStack
import dk.pelvezo.androidbooking.coordinators.common.profileRefresh.PublicProfileRefreshCoordinator
import dk.pelvezo.androidbooking.coordinators.common.track.TripBomCoordinatorHelper
import dk.pelvezo.androidbooking.coordinators.common.upgrade.UpgradeCoordinator
import dk.pelvezo.androidbooking.coordinators.main.MainScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildFlowType
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildingCoordinator
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.DefaultBookingBuildingCoordinator
import dk.pelvezo.androidbooking.coordinators.main.track.MainTrackCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.MenuScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenCoordinator
import dk.pelvezo.androidbooking.databinding.MainBinding
import dk.pelvezo.androidbooking.databinding.MainHeaderBinding
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.extensions.isMoreRecentThan
import dk.pelvezo.androidbooking.extensions.toDateTimeStringOsloServerTime
import dk.pelvezo.androidbooking.extensions.toStringAsDuration
import dk.pelvezo.androidbooking.extensions.withLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.BusyMarkerViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.colorScheme.CentralColorRegistry
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainCard
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainHeaderNavigationType
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainHeaderScreen
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.main.ScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.main.isOrderStartOrActiveTripList
import dk.pelvezo.androidbooking.gui.viewmodel.main.isTrackingOrPreBookSuccessScreen
import dk.pelvezo.androidbooking.gui.viewmodel.main.isTrackingScreen
import dk.pelvezo.androidbooking.managers.booking.BookingManager
import dk.pelvezo.androidbooking.managers.booking.BookingManagingState
import dk.pelvezo.androidbooking.managers.bookingQueue.BookingQueueManager
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.profileCivic.ProfileCivicManager
import dk.pelvezo.androidbooking.managers.trip.ActiveBookingManager
import dk.pelvezo.androidbooking.managers.trip.model.ActiveBooking
import dk.pelvezo.androidbooking.managers.trip.model.Trip
import dk.pelvezo.androidbooking.managers.user.UserManager
import dk.pelvezo.androidbooking.map.MapBookingHelper
import dk.pelvezo.androidbooking.map.MapMarkerState
import dk.pelvezo.androidbooking.messagedialog.DialogCreator
import dk.pelvezo.androidbooking.model.trip.FinishedTrip
import dk.pelvezo.androidbooking.model.trip.TripId
import dk.pelvezo.androidbooking.model.trip.TripState
import dk.pelvezo.androidbooking.service.analytics.AnalyticsBookingService
import dk.pelvezo.androidbooking.service.analytics.model.AnalyticsConst
import dk.pelvezo.androidbooking.util.ToastManager
import dk.pelvezo.androidbooking.util.coroutines.LifecycleCoroutineScope2
import dk.pelvezo.androidbooking.util.rxjava.SingleActionGuard
import dk.pelvezo.time.timer.Timer

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * Every dependency defaults to the matching member of app, so tests or callers can replace single
 * ones. The AutoDestroyManager delegate keeps whatever is registered with autoCleanupOnDestroy()
 * and releases it in doDestroyAutoDestroyables() from onDestroy().
 */
class DefaultMainCoordinator(
    internal val app: MapComponent,
    mainBinding: MainBinding,
    mapBookingHelper: MapBookingHelper,
    override val id: Int = IdGenerator.getAndIncrement(),
    centralColorRegistry: CentralColorRegistry = app.colorSchemeRegistry,
    internal val activeBookingManager: ActiveBookingManager = app.activeBookingManager,
    internal val activityServices: AndroidActivityServices = app.activityServices,
    private val analyticsBookingService: AnalyticsBookingService = app.analyticsBookingService,
    internal val appLog: AppLog = app.appLog,
    private val activityLifecycleScope: LifecycleCoroutineScope2 = app.activityLifecycleScope,
    internal val bookingManager: BookingManager = app.bookingManager,
    internal val bookingQueueManager: BookingQueueManager = app.bookingQueueManager,
    internal val deepLinkService: DeepLinkService = app.deepLinkService,
    private val lifecycle: Lifecycle = app.lifecycle,
    private val userManager: UserManager = app.userManager,
    internal val profileManager: ProfileManager = app.profileManager,
    internal val profileCivicManager: ProfileCivicManager = app.profileCivicManager,
    internal val dialogCreator: DialogCreator = app.dialogCreator,
    private val publicProfileCoordinator: PublicProfileRefreshCoordinator = app.publicProfileCoordinator,
    private val upgradeCoordinator: UpgradeCoordinator = app.upgradeCoordinator,
    toastManager: ToastManager = app.toastManager
) : DefaultLifecycleObserver, MainCoordinator, AutoDestroyManager by DefaultAutoDestroyManager() {

    // The current booking flow. createBookingBuildingCoordinator is the only place that sets it,
    // and onBookingBuildingDestroyed clears it; isInBookingFlow() is simply a non-null check on
    // it.
    override var bookingBuildingCoordinator: BookingBuildingCoordinator? = null

    // Set to true at the end of initiate's resumed block. It is only read for the back-press log
    // extra.
    private var initiated = false

    // Keeps the constructor parameter as a property so methods can use it. The init block uses the
    // parameter directly, which is the same object.
    private val mapBookingHelper = mapBookingHelper

    // region ViewModel

    internal val viewModel =
        app.newMainNewAppViewModel(
            app,
            app.newMainHeaderViewModel(
                app,
                bookingManager.state,
                ::onClick
            )
        ).apply {
            // Runs during property initialization, which comes before the init block, so the
            // binding and the header controller are in place before any collector starts or
            // viewModel.initialize is called.
            mainBinding.viewModel = this
            mainBinding.mainInfoBarContainer.withLifeCycle(app)
            // Creates the header's view controller from the header container and header view
            // model. The instance is not stored by this class.
            MainHeaderViewController(app, mainBinding.mainHeaderContainer, headerViewModel)
        }

    // endregion ViewModel

    private val cardBackstack: ScreenBackStack<MainScreenKey, MainScreenCoordinator> =
        app.cardBackStack

    // Internal so the collector functions that receive this coordinator can read it.
    // topScreenCoordinator() checks this stack after modal dialogs and before cards.
    internal val menuBackstack: ScreenBackStack<MenuScreenKey, MenuScreenCoordinator> =
        app.menuBackStack

    // Checked first by topScreenCoordinator(), so an open modal dialog receives back presses and
    // the start and stop screen calls before menus and cards do.
    private val modalDialogCardBackstack: ScreenBackStack<ModalScreenKey, ModalScreenCoordinator> =
        app.modalDialogCardBackStack

    // Used by onStart, which runs checkAppExpiry() only after the expiry prefetch job has joined.
    internal val appExpiryCoordinatorHelper = app.newAppExpiryCoordinatorHelper(app)

    // onStart waits for this fetch first, before the app expiry check runs.
    private val messageOfTheDayCoordinatorHelper = app.newMessageOfTheDayCoordinatorHelper(app)

    /** How long (5 minutes) the user may be away from the app before the current booking flow is closed. */
    private val awayFromAppTimerBookingBuilder =
        app.newAwayFromAppTimer(300_000L)

    /** Used for checking if the user has pressed the order start button within the allowed [BookingConstants.Gui.userInteractionStopAutoNavigationOnCloudPush] time.  */
    private val timerUserClickedOrderStart =
        Timer.createTimer(BookingConstants.Gui.userInteractionStopAutoNavigationOnCloudPush)

    // ----- Expose Views to child Coordinators ----- //

    override val vAnimatedPickupIcon: View = mainBinding.mainMapCenterPickupIcon
    // Child coordinators animate these two map overlay views directly through the MainCoordinator
    // interface.
    override val vAnimatedTextCarArrived: View = mainBinding.mainMapTaxiArrivedAnimatedText

    // ---------------------------------------------- //

    /** Header bar binding, used for the map padding. */
    private val mainHeaderContainer: MainHeaderBinding = mainBinding.mainHeaderContainer

    // Used by goToDefaultStart to process cancelled app trips, and by onTripUpdates to show civic
    // trips in the BOM state.
    private val tripBomCoordinatorHelper: TripBomCoordinatorHelper =
        app.newTripBomCoordinatorHelper(app)


// region init

    init {

        // The back stack manager is registered for auto cleanup, so it lives exactly as long as
        // this coordinator.
        MainCoordinatorBackstackManager(
            app,
            cardBackstack,
            menuBackstack,
            modalDialogCardBackstack
        ).autoCleanupOnDestroy()

        // The queue state check on app start runs in the activity scope, before initiate() reads
        // the queue manager's start-up results.
        bookingQueueManager.appStartCheckState(activityLifecycleScope)

        // The whole launched block is registered for cleanup, so destroying the coordinator ends
        // every collector below at once.
        activityLifecycleScope.launchWhenResumed {
            val menuStateRxObservable = menuBackstack.stateChangeUpdates
            // Both menu collectors read the same state-change observable. One reacts before the
            // new top animates and the other when a menu entry leaves.
            launch { collectMenuNewTopBeforeAnimation(menuStateRxObservable, this@DefaultMainCoordinator) }
            launch { collectMenuLeave(menuStateRxObservable, this@DefaultMainCoordinator) }

            launch { collectCentralState(centralColorRegistry, this@DefaultMainCoordinator) }

            val cardStateRxObservable = cardBackstack.stateChangeUpdates
            // Both card collectors share one observable. The new-top updates drive onScreenChange,
            // and the other collector handles the about-to-animate-in step.
            launch { collectCardNewTop(cardStateRxObservable, this@DefaultMainCoordinator) }
            launch { collectAboutToAnimateIn(cardStateRxObservable, this@DefaultMainCoordinator) }

            // Menu and card actions share a single guard.
            val singleActionGuard = SingleActionGuard()
            // Both error-dialog collectors receive the same guard instance, so they coordinate
            // their dialogs through one guard.
            launch { showImportErrorDialogs(this@DefaultMainCoordinator, singleActionGuard) }
            launch { showParseBookingErrorDialogs(this@DefaultMainCoordinator, singleActionGuard) }

            launch { collectSignOuts(this@DefaultMainCoordinator) }

            launch { collectQueueNumberUpdates(this@DefaultMainCoordinator) }
            launch { collectDeepLinkBookings(this@DefaultMainCoordinator) }

            // The routing-error collector starts only when the debug error-dialog flag is on.
            if (DEBUG.showDebugErrorDialogs) {
                launch { collectRoutingError(this@DefaultMainCoordinator) }
            }
        }.autoCleanupOnDestroy()

        // Lock map if user has trip.
        if (activeBookingManager.activeTrips.isEmpty()) {
            // No trips were found, start GPS tracing
            mapBookingHelper.unlockMapAndStartTrackingGps()

        } else {
            // With one trip, the map locks on that trip's marker. With two or more trips, for
            // example three, no single trip is chosen, so the map locks on the current GPS
            // location instead.
            if (activeBookingManager.activeTrips.size == 1) {
                mapBookingHelper.lockMap(MapMarkerState.fromTrip(activeBookingManager.activeTrips[0].trip))

            } else {
                mapBookingHelper.lockMap(MapMarkerState.fromLocation(app.gpsLocationService.currentGpsLocation!!))
            }
        }

        // Register/bind ViewModel as listener
        viewModel.initialize(::onClick)

        // Debug-only toast that shows the forced queue expiry setting.
        if (DEBUG.DEBUG_QUEUE_ENABLED) toastManager.toast("Debug Queue Expiry: ${DEBUG.DEBUG_QUEUE_FORCE_EXPIRY}")
    }

// endregion init

    // region MainCoordinator (Public Interface)

    override suspend fun preInitiateMigration() {
        // When there is no legacy user info, this returns at once. Otherwise it pushes the
        // migration coordinator and suspends until that coordinator finishes.
        val legacyUserInfoToMigrate = userManager.legacyUserInfoToMigrate
        if (legacyUserInfoToMigrate != null) {
            val coordinator = app.newMenuMigrateToPublicProfileCoordinator(app, legacyUserInfoToMigrate)
            coordinator.navigateToWithPush()
            coordinator.await()
        }
    }

    // Starts the work that needs a ready coordinator. This must run after construction, because it
    // navigates and adds the lifecycle observer.
    override fun initiate() {
        // One error service card is created and shared by both event jobs.
        val errorServiceCard = app.errorServiceCard(app)
        activityLifecycleScope.launchWhenResumed {
            launch { collectTripUpdates(this@DefaultMainCoordinator) }
            launch { BusinessEventsCollectJob(this@DefaultMainCoordinator, errorServiceCard).run() }
            launch { CivicEventsCollectJob(this@DefaultMainCoordinator, errorServiceCard).run() }
            // Gives the three just-launched jobs a chance to start collecting before the queue
            // checks and the navigation below run.
            yield()

            // The queue manager hands over the very old expired queue number, if any, and clears
            // it. The info bar is updated with the result.
            viewModel.infoBarViewModel.onQueueNumberUpdated(bookingQueueManager.onAppStartGetAndClearVeryOldExpiredQueueNumber())
            // A waited-for, unexpired queue token resumes the queued booking. Otherwise the
            // default start is chosen only when no card is shown yet, so an existing card is kept.
            if (bookingQueueManager.onAppStartCheckHasNonExpiredQueueTokenWhichUserHasWaitedFor()) {
                resumeBookingBuildingWithQueueNumberAndWait()
            } else if (cardBackstack.top() == null) {
                goToDefaultStart()
            }
            // The observer is added only here. Lifecycle callbacks therefore start after
            // initiation, and onDestroy() removes the observer again.
            lifecycle.addObserver(this@DefaultMainCoordinator)
            initiated = true
        }
    }

    // endregion MainCoordinator (Public Interface)

    // region Navigation

    override fun goToDefaultStart() {
        // Any leftover booking flow is destroyed first, so the default start never runs alongside
        // an old flow.
        assertNoBookingBuilder()
        tripBomCoordinatorHelper.processAllCancelledAppTrips()

        // A finished trip stays on screen for one hour after the taximeter ended. Ended 30 minutes
        // ago: the track screen shows it. Ended 2 hours ago: it is hidden, and routing falls
        // through to the active-trip choice. No receipt: finishedTripIsRecent is null, so neither
        // branch runs and the trip is not hidden.
        val recentFinishedTrip = activeBookingManager.recentFinishedTrip
        // Finished trips are shown for one hour after the taximeter ended
        val finishedTripIsRecent: Boolean? =
            recentFinishedTrip?.receipt?.let { it.taximeterEndTime.isMoreRecentThan(3600000L) }

        if (recentFinishedTrip != null && finishedTripIsRecent == false) {
            activeBookingManager.hideFinishedTrip(recentFinishedTrip)
        }
        if (recentFinishedTrip != null && finishedTripIsRecent == true) {
            goToTrackTrip(recentFinishedTrip.appBooking, recentFinishedTrip, true)
            return
        }
        goToActiveTripOrTripListOrStartFlow()
    }

    // Two or more active trips open the list, exactly one opens its track screen (keeping it if
    // already shown), and none opens order start.
    private fun goToActiveTripOrTripListOrStartFlow() {
        val activeTrips = activeBookingManager.activeTrips
        if (activeTrips.size >= 2) {
            goToActiveTripList()
            return
        }
        if (activeTrips.isNotEmpty()) {
            goToTrackTrip(activeTrips[0], allowKeepCurrentTrackScreen = true)
            return
        }
        goToOrderStart()
    }

    override fun goToOrderStart() {
        assertNoBookingBuilder()
        // The screen is replaced only when order start isn't already on top. Otherwise only the
        // trip counter is refreshed, so the current coordinator is not rebuilt.
        if (cardBackstack.top()?.screenKey != MainCard.OrderStart) {
            app.newMainOrderStartCoordinator(app, this).navigateToWithReplaceAll()
            return
        }
        updateActiveTripCounter()
    }

    override fun goToActiveTripList() {
        assertNoBookingBuilder()
        // Same pattern as goToOrderStart: the screen is replaced only when the top card isn't
        // already the active trips list.
        if (cardBackstack.top()?.screenKey != MainCard.ActiveTrips) {
            app.newMainActiveTripsCoordinator(app, this).navigateToWithReplaceAll()
            return
        }
        updateActiveTripCounter()
    }

    override fun goToTrackTrip(trip: ActiveBooking, finishedTrip: FinishedTrip?, allowKeepCurrentTrackScreen: Boolean) {
        // When keeping the current screen is allowed and the same trip is already tracked, only
        // the counter is refreshed. This path returns before assertNoBookingBuilder.
        if (allowKeepCurrentTrackScreen && isTrackingTrip(trip.tripId)) {
            updateActiveTripCounter()
            return
        }
        assertNoBookingBuilder()
        // A new track coordinator replaces all cards, even when another trip's track screen is
        // shown.
        app.newMainTrackCoordinator(app, this, trip, finishedTrip).navigateToWithReplaceAll()
    }

    // True only when the top card has a tracking screen key, is a MainTrackCoordinator, and shows
    // the trip with this id.
    private fun isTrackingTrip(tripId: TripId): Boolean {
        val coordinator = cardBackstack.top() ?: return false
        val screenKey = coordinator.screenKey
        return screenKey != null && screenKey.isTrackingScreen()
                && coordinator is MainTrackCoordinator
                && coordinator.booking.tripId == tripId
    }

    // endregion Navigation

    // region BookingBuilder provider

    override fun isInBookingFlow(): Boolean = bookingBuildingCoordinator != null

    // Hides the info bar and creates the flow coordinator, which destroys any leftover flow. It
    // then suspends until the queue number and business choice step returns its result.
    override suspend fun startBookingBuildingAndAwait(
        state: BookingManagingState,
        bookingType: BookingBuildFlowType,
        busyViewModel: BusyMarkerViewModel,
        isDeepLinkTierBooking: Boolean
    ): AppResult<Unit> {
        viewModel.infoBarViewModel.hide()
        val coordinator = createBookingBuildingCoordinator(state, bookingType, isDeepLinkTierBooking)
        return coordinator.startAndAwaitQueueNumberAndBusinessChoice(busyViewModel)
    }

    // Rebuilds the queued Now booking. It shows order start first, then, inside the resume
    // callback, moves the map to the queued GPS location, restores the route from the previous
    // routing result, and starts the flow's queue-resume step.
    private fun resumeBookingBuildingWithQueueNumberAndWait() {
        if (!cardBackstack.isEmpty()) {
            // The card back stack is expected to be empty here. It is only logged, because the
            // next call replaces all cards anyway.
            appLog.warn(LogSubTagActivity.MainCoordinator, "cardBackstack non-empty on resume with queue-number: $cardBackstack")
        }
        appLog.info(LogSubTagBookingBuilder.Queue, "Resuming From Queue state, before navigateToWithReplaceAll")
        val coordinator = app.newMainOrderStartCoordinator(app, this)
        coordinator.navigateToWithReplaceAll()
        coordinator.resumeBookingBuildingWithQueueNumberExecution { busyViewModel, queueNumberState ->
            appLog.info(LogSubTagBookingBuilder.Queue, "Resuming From Queue state, settings gps location: $queueNumberState")
            mapBookingHelper.goToLocation(queueNumberState.gpsLocation)
            val routeSuccess = bookingManager.updateForcedSetFromPreviousRoutingResult(
                queueNumberState.central,
                queueNumberState.pickupAddress
            )
            createBookingBuildingCoordinator(routeSuccess, BookingBuildFlowType.Now, false)
                .startResumeNowBookingQueueAwait(busyViewModel, queueNumberState)
        }
    }

    // The builder is started before the old flow is checked. assertNoBookingBuilder then destroys
    // any previous flow just before the field is overwritten, so two flows are never both
    // referenced.
    private suspend fun createBookingBuildingCoordinator(
        state: BookingManagingState,
        bookingType: BookingBuildFlowType,
        isDeepLinkTierBooking: Boolean
    ): BookingBuildingCoordinator {
        val builder = bookingManager.startBuilding(app, state, bookingType, isDeepLinkTierBooking)
        val newBookingBuildingCoordinatorManager = app.newBookingBuildingCoordinatorManager(
            app,
            this,
            viewModel.headerViewModel::updateProgressBar,
            builder
        )
        assertNoBookingBuilder()
        bookingBuildingCoordinator = newBookingBuildingCoordinatorManager
        return newBookingBuildingCoordinatorManager
    }

    // Copies the field to a local so the smart cast holds. A non-null value means a flow was not
    // destroyed, so it is logged as an error and destroyed here.
    private fun assertNoBookingBuilder() {
        val bookingBuildingCoordinator = bookingBuildingCoordinator
        if (bookingBuildingCoordinator != null) {
            appLog.error(
                LogSubTagAppError.InvestigateBookingBuildingCoordinatorLifeCycle,
                "old bookingBuildingCoordinator still alive, fixed problem. Could happen if we stop order-flow (such as product error) but fail to call destroy()\nMainCoordinator.id=$id\nactId=${app.activity.activityId}\nOld bookingBuildingCoordinator.id=${this.bookingBuildingCoordinator?.id}}"
            ) {
                crashInDev()
            }
            bookingBuildingCoordinator.destroy()
        }
    }

    // Clears the flow reference. An expired queue number leaves the info bar showing the expired
    // state; otherwise the bar is hidden.
    override fun onBookingBuildingDestroyed() {
        bookingBuildingCoordinator = null
        if (bookingQueueManager.isQueueNumberExpired()) {
            viewModel.infoBarViewModel.updateShowExpired()
            return
        }
        viewModel.infoBarViewModel.hide()
    }

    // endregion BookingBuilder provider

    internal fun onScreenChange(activeCoordinator: MainScreenCoordinator) {
        // Runs when a new card is on top. It updates the header for that card and the trip
        // counter, and shows the map cross hair only on order start.
        viewModel.headerViewModel.update(activeCoordinator, bookingManager.state)
        val screenKey = activeCoordinator.screenKey
        updateActiveTripCounter(screenKey)
        viewModel.updateShowCrossHairOnMap(screenKey == MainCard.OrderStart)
    }

    // Handles each trip update: it shows civic trips in the BOM booking state, refreshes the
    // counter, and may auto-navigate.
    internal fun onTripUpdates(trip: Trip) {
        val tripInfo = trip.trip
        if (DEBUG.LOG_TRIP) {
            appLog.trace(
                LogSubTagTripUpdate.MainCoordinator,
                "MainCoordinator.onTripUpdates: ${tripInfo.logBasicInfo()}\nCurrent:\n  $cardBackstack\n  $modalDialogCardBackstack"
            )
        }
        // Only civic trips in the BOM booking state are passed to the BOM helper.
        if (tripInfo.isCivic() && tripInfo.tripState == TripState.BOOKING_BOM_TUR) {
            tripBomCoordinatorHelper.showCivicBomTrip(tripInfo)
        }
        updateActiveTripCounter()
        val coordinator = cardBackstack.top()
        if (coordinator != null) {
            val screenKey = coordinator.screenKey
            // Auto navigate unless the user recently chose to start a new order
            if (!isInBookingFlow() && timerUserClickedOrderStart.isNotRunningOrTimePassed()
                && (screenKey.isOrderStartOrActiveTripList() || screenKey == MainCard.TrackFinished)
            ) {
                goToDefaultStart()
            }
        }
    }

    override fun updateShowCarArrivedTextBubbleOnMap(visible: Boolean) {
        viewModel.updateShowCarArrivedTextBubbleOnMap(visible)
    }

    override fun updateMapGoogleLogoPadding(coordinator: MainScreenCoordinator) {
        // The map padding uses the card's height at the bottom and the header's height at the top,
        // so the map logo stays visible between them.
        mapBookingHelper.setPaddingBottomAndTop(coordinator.cardView.height, mainHeaderContainer.root.height)
    }

    // The && operators bind before ||. The counter shows on order start when any trip exists. On a
    // tracking or prebook-success screen it shows when there are two or more trips, or one trip
    // that isn't the one being tracked. Example: tracking trip A with only A active gives false;
    // tracking A with two trips gives true.
    private fun updateActiveTripCounter(screenKey: MainScreenKey? = cardBackstack.top()?.screenKey) {
        if (screenKey != null) {
            val activeTrips = activeBookingManager.activeTrips
            val size = activeTrips.size
            val showActiveTripCounter = screenKey == MainCard.OrderStart && size > 0
                    || screenKey.isTrackingOrPreBookSuccessScreen()
                    && (size > 1 || size == 1 && !isTrackingTrip(activeTrips[0].tripId))
            viewModel.onCardChanged(showActiveTripCounter, size, activeBookingManager.prebookedTrips.size)
        }
    }

    override fun onClick(button: MainButton) {
        // Each header click is logged with the current top card and the back stack name.
        appLog.logClick("MainCoordinator ${cardBackstack.top()}", "MainButton.$button", cardBackstack.name)
        when (button) {
            MainButton.TopLeftHeaderButton -> {
                // The same button acts as back when the header navigation type is Back. Otherwise
                // it refreshes the profile and opens the top menu.
                if (viewModel.headerViewModel.currentNavigationType == MainHeaderNavigationType.Back) {
                    cardBackstack.top()?.onBackPressed()
                } else {
                    publicProfileCoordinator.refreshProfileAndCheckstateTripsNoTimer()
                    // The top menu is pushed only onto an empty menu stack. A second tap with a
                    // menu already open is logged instead.
                    if (menuBackstack.top() == null) {
                        app.newMenuTopCoordinator(app).navigateToWithPush()
                    } else {
                        appLog.error(LogTag.AppError, "Menu clicked but item already on menuBackStack: $menuBackstack")
                    }
                }
            }

            MainButton.MenuHeaderCreateNewBookingButton -> {
                // Starts the window during which onTripUpdates will not auto-navigate away from
                // the new order.
                timerUserClickedOrderStart.startTimer()
                var handledByDebug = false
                // With the debug flag on and a trip present, the tap advances the first trip's
                // state instead of opening order start.
                if (DEBUG.DEBUG_NEW_BOOKING_AS_PROGRESS_BOOKING) {
                    val booking = activeBookingManager.activeTrips.firstOrNull()
                    if (booking != null) {
                        activeBookingManager.debugSetNextTripState(booking)
                        handledByDebug = true
                    }
                }
                if (!handledByDebug) {
                    goToOrderStart()
                }
            }

            MainButton.MenuHeaderCloseButton -> {
                // Closing is delegated to the flow, which handles leaving it. Without a flow the
                // click is logged as a bad navigation state.
                val bookingBuildingCoordinator = bookingBuildingCoordinator
                if (bookingBuildingCoordinator != null) {
                    bookingBuildingCoordinator.handleOnBackPressedLeaveBookingFlow()
                } else {
                    appLog.error(
                        LogTag.Navigation,
                        AppLogReportException("Bad state, expected booking flow but no OrderStart in cardBackstack, backstack: $cardBackstack")
                    )
                }
            }

            MainButton.CentralSelectorHeaderButton -> {
                // Toggles the central selector. It opens from order start, with an analytics
                // event, and goes back when the selector itself is on top. Other screens ignore
                // the click.
                val screenKey = cardBackstack.top()?.screenKey
                if (screenKey == MainCard.OrderStart) {
                    MainCoordinatorActions.openCentralSelector(app)
                    analyticsBookingService.send(AnalyticsConst.PreBookingFlowEventType.CentralViewUserClickOpen)
                } else if (screenKey == MainHeaderScreen.CentralSelector) {
                    cardBackstack.goBack()
                }
            }

            MainButton.ActiveTrips -> {
                // Hides the info bar, then routes like goToDefaultStart but without the recent
                // finished trip check.
                viewModel.infoBarViewModel.hide()
                goToActiveTripOrTripListOrStartFlow()
            }

            MainButton.InfoBareBannerCloseExpired -> {
                // Dismissing the expired banner clears the stored expired queue number.
                bookingQueueManager.clearExpiredQueueNumber()
            }
        }
    }

    // region Lifecycle

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // A start after destroy is only logged, and the method still continues.
        if (isDestroyed) {
            appLog.warn(LogSubTagActivity.MainCoordinator, AppLogReportException("MainCoordinator.onStart but already destroyed"))
        }
        appLog.debug(LogSubTagActivity.MainCoordinator, "MainCoordinator.onStart")

        // Runs in order: the message of the day and the expiry prefetch run in parallel, then both
        // are joined, then the expiry check runs, then the profile refresh (a null job is
        // skipped), and finally the upgrade check if a profile is loaded.
        activityLifecycleScope.launchWhenResumed {
            val prefetchAppExpiry = launch { AppExpiryPrefetchJob(this@DefaultMainCoordinator).run() }
            messageOfTheDayCoordinatorHelper.fetchAndShowMessageOfTheDay().join()
            prefetchAppExpiry.join()
            appExpiryCoordinatorHelper.checkAppExpiry().join()
            publicProfileCoordinator.refreshProfileAndCheckstateTripsWithTimer()?.join()
            val profile = profileManager.profile
            if (profile != null) {
                upgradeCoordinator.onLoginOrProfileRefresh(app, profile)
            }
        }.autoCleanupOnDestroy()

        // The very old expired queue number is refreshed on every start, as in initiate().
        viewModel.infoBarViewModel.onQueueNumberUpdated(bookingQueueManager.onAppStartGetAndClearVeryOldExpiredQueueNumber())

        val bookingBuildingCoordinator = bookingBuildingCoordinator
        val currentQueueNumberState = bookingQueueManager.currentQueueNumberState
        val hasNonExpiredQueueTokenWhichUserHasWaitedFor = bookingQueueManager.hasNonExpiredQueueTokenWhichUserHasWaitedFor
        // The flow is closed only if the away timer has passed, a flow exists, and no waited-for
        // queue token exists. Example: six minutes away in a flow without a token closes it; with
        // a token, the flow is kept and the top screen is presented again.
        if (awayFromAppTimerBookingBuilder.isTimePassed() && bookingBuildingCoordinator != null
            && !hasNonExpiredQueueTokenWhichUserHasWaitedFor
        ) {
            appLog.info(
                LogSubTagBookingBuilder.MainCoordinator,
                "Closed current booking flow due to awayFromAppTimer: ${awayFromAppTimerBookingBuilder.getElapsedTimeAsString()} since leaving app (max ${awayFromAppTimerBookingBuilder.getDuration().toStringAsDuration()}), queueToken expiry: ${currentQueueNumberState?.expiryTimeForLog?.toDateTimeStringOsloServerTime()}"
            )
            stopBookingFlowAndGoToDefaultStart()
        } else {
            if (bookingBuildingCoordinator != null) {
                appLog.info(
                    LogSubTagBookingBuilder.MainCoordinator,
                    "User is currently in booking flow, ${awayFromAppTimerBookingBuilder.getElapsedTimeAsString()} since leaving app (max ${awayFromAppTimerBookingBuilder.getDuration().toStringAsDuration()}), isProcessingBooking=${bookingBuildingCoordinator.isProcessingBooking}, queueToken expiry: ${currentQueueNumberState?.expiryTimeForLog?.toDateTimeStringOsloServerTime()}, isExpired: ${bookingQueueManager.currentQueueNumberState?.isExpired()}, bookingQueueManager.hasNonExpiredQueueTokenWhichUserHasWaitedFor=${bookingQueueManager.hasNonExpiredQueueTokenWhichUserHasWaitedFor}"
                )
            }
            // The top screen of the three back stacks is told it is presented again. This mirrors
            // onLeaveScreen in onStop.
            topScreenCoordinator()?.onPresentOnScreen()
        }
        // The away timer is reset on every start, whichever branch ran.
        awayFromAppTimerBookingBuilder.reset()
    }

    // Asks the flow to close and then goes to the default start. If the field is still set when
    // goToDefaultStart runs, assertNoBookingBuilder logs an error and destroys it.
    private fun stopBookingFlowAndGoToDefaultStart() {
        val bookingBuildingCoordinator = bookingBuildingCoordinator
        if (bookingBuildingCoordinator != null) {
            bookingBuildingCoordinator.closeBookingFlow()
            appLog.info(
                LogSubTagBookingBuilder.MainCoordinator,
                "Away from app timer / QueueExpired: Expected bookingBuildingCoordinator to be destroyed when closing all gui's (though might not have executed yet)"
            )
        }
        goToDefaultStart()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        appLog.debug(LogSubTagActivity.MainCoordinator, "MainCoordinator.onStop")
        // The top screen is told it left the screen, and the profile settings are saved to the
        // server on each stop.
        topScreenCoordinator()?.onLeaveScreen()
        publicProfileCoordinator.saveSettingsToServer()
    }

    // The lifecycle destroy callback forwards to the no-argument onDestroy(), which does the
    // cleanup.
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        onDestroy()
    }

    override fun onDestroy() {
        // Destroys the card and menu stacks, ends every auto-cleanup registration (the collectors
        // and the back stack manager), and stops observing the lifecycle.
        cardBackstack.onDestroy()
        menuBackstack.onDestroy()
        doDestroyAutoDestroyables()
        lifecycle.removeObserver(this)
    }

    // endregion Lifecycle

    override fun onBackPressed(): Boolean {
        // The topmost screen handles back first. A missing screen or a false result returns false,
        // so the press goes on to the activity.
        val coordinator = topScreenCoordinator() as ScreenCoordinator<*>?
        val onBackPressed = coordinator?.onBackPressed() ?: false
        val propagating = if (!onBackPressed) " - propagating to activity" else ""
        appLog.debug(LogSubTagNavigation.Main, "MainCoordinator onBackPressed with current top: $coordinator$propagating") {
            withExtra1(coordinator?.toString())
            withExtra2("Initiated: $initiated")
        }
        return onBackPressed
    }

    /** Top-most screen: modal dialogs first, then menu, then cards. */
    private fun topScreenCoordinator(): ScreenCoordinatorBackStackView<out ScreenKey>? =
        modalDialogCardBackstack.top()
            ?: menuBackstack.top()
            ?: cardBackstack.top()

    // Each instance takes the next id from this shared counter unless one is passed in, so the
    // first coordinator gets 0. The id shows up in the booking flow error log.
    companion object {
        val IdGenerator = AtomicInteger()
    }
}
