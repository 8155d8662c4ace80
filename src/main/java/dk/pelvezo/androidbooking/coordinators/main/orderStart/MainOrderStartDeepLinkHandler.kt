/*
 * Handles a booking deep link by waiting until the booking manager reports a ready state and then
 * starting an immediate booking flow through the main coordinator. Construction sends an analytics
 * event and, when there is no profile user info, stores the link's name, email and phone as
 * unconfirmed user info. The caller then invokes
 * handleDeepLinkWithLockMapAndRoutingAndStartBooking, which gives up with a warning dialog, uses
 * an already ready state, or moves the map to the link's location and collects state updates until
 * a ready or failed state arrives. Each path that finishes calls onDestroy, which cancels the
 * collecting job and sets isHandled.
 */
package dk.pelvezo.androidbooking.coordinators.main.orderStart

import dk.pelvezo.androidbooking.activity.activityService.deepLink.model.DynamicLinkBookingData
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagDeepLink
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.application.injection.CoordinatorComponent
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.coordinators.api.AutoDestroyManager
import dk.pelvezo.androidbooking.coordinators.api.AutoDestroyable
import dk.pelvezo.androidbooking.coordinators.api.DefaultAutoDestroyManager
import dk.pelvezo.androidbooking.coordinators.backstack.ScreenBackStack
import dk.pelvezo.androidbooking.coordinators.main.MainScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildFlowType
import dk.pelvezo.androidbooking.coordinators.main.main.MainCoordinator
import dk.pelvezo.androidbooking.gui.viewmodel.BusyMarkerViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainCard
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainHeaderScreen
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenKey
import dk.pelvezo.androidbooking.managers.booking.BookingManager
import dk.pelvezo.androidbooking.managers.booking.BookingManagingState
import dk.pelvezo.androidbooking.managers.booking.BookingNotReadyReason
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.model.ErrorType
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.user.UserManager
import dk.pelvezo.androidbooking.map.MapBookingHelper
import dk.pelvezo.androidbooking.messagedialog.DialogCreator
import dk.pelvezo.androidbooking.server.error.ErrorService
import dk.pelvezo.androidbooking.service.analytics.AnalyticsBookingService
import dk.pelvezo.androidbooking.service.analytics.model.AnalyticsConst
import dk.pelvezo.androidbooking.service.location.GpsLocationService
import dk.pelvezo.androidbooking.util.coroutines.LifecycleCoroutineScope2
import kotlinx.coroutines.flow.collect

class MainOrderStartDeepLinkHandler(
    internal val app: MapComponent,
    private val deepLink: DynamicLinkBookingData,
    private val mainCoordinator: MainCoordinator,
    private val busyViewModel: BusyMarkerViewModel,
    analyticsBookingService: AnalyticsBookingService = app.analyticsBookingService,
    private val mapBookingHelper: MapBookingHelper = app.mapBookingHelper,
    private val bookingManager: BookingManager = (app as CoordinatorComponent).bookingManager,
    private val gpsLocationService: GpsLocationService = app.gpsLocationService,
    userManager: UserManager = app.userManager,
    profileManager: ProfileManager = app.profileManager,
    private val errorService: ErrorService = app.errorService,
    internal val dialogCreator: DialogCreator = app.dialogCreator,
    internal val appLog: AppLog = app.appLog,
    private val cardBackStack: ScreenBackStack<MainScreenKey, MainScreenCoordinator> = app.cardBackStack,
    private val activityLifecycleScope: LifecycleCoroutineScope2 = app.activityLifecycleScope,
) : AutoDestroyManager by DefaultAutoDestroyManager(), AutoDestroyable {

    /**
     * Becomes true once onDestroy has run, meaning the link either led to a booking attempt or was
     * abandoned; only this class can set it.
     */
    var isHandled: Boolean = false
        private set

    init {
        // Analytics
        analyticsBookingService.send(AnalyticsConst.PreBookingFlowEventType.DynamicLinkOpenBooking)

        // Temporary user information
        if (profileManager.userInfo == null) {
            // Runs only when no profile user info exists, so link data never replaces it.
            userManager.updateUnconfirmedUserInfo(deepLink.name, deepLink.email, deepLink.userPhone)
        }
    }

    fun handleDeepLinkWithLockMapAndRoutingAndStartBooking() {
        // Starting booking if we have location permission, or we use routing with location from deep link
        if (!gpsLocationService.hasLocationPermission && deepLink.gpsLocation == null) {
            // Without location permission, a link that carries no gpsLocation leaves nothing to
            // route to, so the handler warns and ends. A link with a location proceeds even
            // without permission.
            appLog.warn(LogSubTagDeepLink.Book, "Booking: Missing location permission and no location in deepLink")
            dialogCreator.showWarnDeepLinkBookButNoGps(app)
            onDestroy()
            return
        }

        // Get routing
        // Check if already ready
        val bookingState = bookingManager.state
        if (bookingState.isReady) {
            // An already ready state is used at once and no collector is started, so the only
            // cleanup is the onDestroy at the end of goToBookNowWithTier.
            appLog.info(LogSubTagDeepLink.Book, "Booking: Using existing location from GPS")
            goToBookNowWithTier(bookingState)
            return
        }

        // Routing to location in deepLink
        if (!gpsLocationService.isCurrentLocationFromGps() && deepLink.gpsLocation != null) {
            // The link location is applied only when the current location is not from GPS, so a
            // GPS location already in hand takes precedence. The map moves there and the booking
            // manager is given the same location.
            appLog.info(LogSubTagDeepLink.Book, "Booking: Routing to location in deepLink as we don't have location from GPS yet")
            mapBookingHelper.goToLocation(deepLink.gpsLocation)
            bookingManager.updateGpsLocation(deepLink.gpsLocation)
        }
        // The collecting job is registered for auto cleanup, so any onDestroy call cancels it,
        // including the one made from inside its own lambda.
        autoCleanupOnDestroy(
            activityLifecycleScope.launchWhenResumed {
                bookingManager.stateUpdates.collect { bookingStateUpdate ->
                    when {
                        bookingStateUpdate.isReady -> {
                            appLog.debug(LogSubTagDeepLink.Book, "Booking: Ready, start booking flow")
                            goToBookNowWithTier(bookingStateUpdate)
                        }
                        // Only Updating counts as still in progress. For example, reason Updating
                        // just logs and keeps waiting, while any other NotReady reason shows the
                        // no-centrals dialog and ends the handler.
                        bookingStateUpdate is BookingManagingState.NotReady && bookingStateUpdate.reason != BookingNotReadyReason.Updating -> {
                            appLog.debug(LogSubTagDeepLink.Book, "Booking: Routing failed: ${bookingStateUpdate.reason}, showing warning: No centrals found")
                            dialogCreator.showWarnDeepLinkBookButNoCentrals(app)
                            onDestroy()
                        }
                        else -> {
                            appLog.debug(LogSubTagDeepLink.Book, "Booking: Routing still updating...")
                        }
                    }
                }
            },
        )
    }

    internal fun goToBookNowWithTier(state: BookingManagingState) {
        // Throws IllegalStateException, with the state as its message, if given a non-ready state.
        // Both callers pass only ready states.
        check(state.isReady) { state }
        // Start the booking flow if order start is in the back stack and no booking flow is running
        if (cardBackStack.containsKey(MainCard.OrderStart) && !mainCoordinator.isInBookingFlow()) {
            // If central selector is visible, clear stack to go next
            val lastCoordinator = cardBackStack.top()
            // top() may return null, in which case nothing is popped. Otherwise the stack is
            // popped back to OrderStart, so the booking flow starts from that card.
            if (lastCoordinator?.screenKey == MainHeaderScreen.CentralSelector) {
                appLog.warn(LogSubTagDeepLink.Book, "Popping centralSelector before starting booking flow for deepLink booking. It could be a bug that central selector is shown, or an extremely rare case of first routing result having non-favorite central but next has favorite central")
                cardBackStack.popToExcluding(MainCard.OrderStart)
            }

            // Start booking flow
            app.activityLifecycleScope.launchWhenResumed {
                // Runs on the activity scope rather than as a registered job, so the onDestroy
                // call below does not cancel the booking flow. Errors of type Message open a modal
                // error screen that is pushed onto navigation, other errors go to errorService,
                // and any other result is ignored.
                val bookingResult = mainCoordinator.startBookingBuildingAndAwait(
                    state,
                    BookingBuildFlowType.Now,
                    busyViewModel,
                    true,
                )
                // Only handle if error
                when (bookingResult) {
                    is AppResult.Error -> when (val error = bookingResult.errorType) {
                        is ErrorType.Message -> app.newModalErrorScreenCoordinator(app, error).navigateToWithPush()
                        else -> errorService.handleError(bookingResult, null)
                    }
                    else -> {}
                }
            }
        }
        // Something is wrong. We should never be able to start a new booking flow if we're already in one
        else {
            // Reached when OrderStart is absent from the back stack or a booking flow is already
            // running. No flow is started, but onDestroy still runs below.
            appLog.warn(LogSubTagDeepLink.Book, "Error, already registered as isInBookingFlow, current backstack: $cardBackStack")
        }

        // Finished starting booking. Cleaning up
        onDestroy()
    }

    /**
     * Cancels the registered jobs first and then marks the link as handled. It may run more than
     * once, which only repeats these two steps.
     */
    override fun onDestroy() {
        doDestroyAutoDestroyables()
        isHandled = true
    }
}
