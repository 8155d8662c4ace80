/*
 * Drives the trip-tracking card on the main screen for one active booking, and for a finished trip
 * when one is passed in. The constructor picks the card and layout from the booking's starting
 * trip state, builds the view model and helpers, binds whichever of three layouts was inflated,
 * and collects trip and profile updates while the activity is resumed. Each trip update is handled
 * in one of three ways: the screen refreshes in place, the update is ignored, or the main
 * coordinator is asked to open a new track screen or the default start. onPresentOnScreen locks
 * the map and starts tracking the trip id, and onDestroy stops that tracking and may clear the
 * map.
 */
package dk.pelvezo.androidbooking.coordinators.main.track

import android.util.Log
import android.view.View
import androidx.annotation.LayoutRes
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.activity.EventActivity
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagAppError
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagNavigation
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagTripUpdate
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.common.track.TripCoordinatorHelper
import dk.pelvezo.androidbooking.coordinators.main.DefaultMainCardScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.main.main.MainCoordinator
import dk.pelvezo.androidbooking.coordinators.main.orderFlow.BookingFlowExtensionHelper
import androidx.databinding.ViewDataBinding
import dk.pelvezo.androidbooking.databinding.MainTrackBooking1PrebookedBinding
import dk.pelvezo.androidbooking.databinding.MainTrackBooking1WaitingBinding
import dk.pelvezo.androidbooking.databinding.MainTrackBooking2CarAssignedBinding
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.extensions.requestAccessibilityFocus
import dk.pelvezo.androidbooking.gui.viewmodel.withBusyMarker
import dk.pelvezo.androidbooking.gui.viewmodel.colorScheme.CentralColorRegistry
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainCard
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainTrackButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.isTrackingOrPreBookSuccessScreen
import dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel
import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripReceipt
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.profileHomeSafe.ProfileHomeSafeContactManager
import dk.pelvezo.androidbooking.managers.profileTrip.ProfileTripManager
import dk.pelvezo.androidbooking.managers.trip.ActiveBookingManager
import dk.pelvezo.androidbooking.managers.trip.model.ActiveBooking
import dk.pelvezo.androidbooking.managers.trip.model.Trip
import dk.pelvezo.androidbooking.map.MapBookingHelper
import dk.pelvezo.androidbooking.map.MapMarkerState
import dk.pelvezo.androidbooking.model.trip.CommonTripStateInfo
import dk.pelvezo.androidbooking.model.trip.FinishedTrip
import dk.pelvezo.androidbooking.model.trip.TripId
import dk.pelvezo.androidbooking.model.trip.TripState
import dk.pelvezo.androidbooking.service.analytics.AnalyticsBookingService
import dk.pelvezo.androidbooking.service.analytics.model.AnalyticsConst.DriveTrackingView
import dk.pelvezo.androidbooking.service.analytics.model.AnalyticsConst.DriveTrackingViewRateEmail
import dk.pelvezo.androidbooking.service.notification.NotificationService
import dk.pelvezo.androidbooking.util.AssertThread
import dk.pelvezo.androidbooking.util.coroutines.guard.GuardType
import dk.pelvezo.androidbooking.util.coroutines.guard.JobGuardIf
import dk.pelvezo.androidbooking.util.coroutines.guard.jobGuardWhenResumed
import kotlinx.coroutines.launch

/**
 * The card and layout passed to the base class come from the booking's state at construction and
 * never change afterwards, so a state that needs a different layout or card is handled by
 * navigating to a new coordinator. The collaborators default to the ones held by the app
 * component.
 */
class DefaultMainTrackCoordinator(

   private val app: MapComponent,
   private val mainCoordinator: MainCoordinator,
   booking: ActiveBooking,
   private val finishedTrip: FinishedTrip?,

   private val activity: EventActivity = app.activity as EventActivity,
   private val mapBookingHelper: MapBookingHelper = app.mapBookingHelper,
   private val activeBookingManager: ActiveBookingManager = app.activeBookingManager,
   private val notificationService: NotificationService = app.notificationService,
   private val profileHomeSafeContactManager: ProfileHomeSafeContactManager = app.profileHomeSafeContactManager,
   private val profileTripManager: ProfileTripManager = app.profileTripManager,
   private val colorSchemeRegistry: CentralColorRegistry = app.colorSchemeRegistry,
   private val analyticsBookingService: AnalyticsBookingService = app.analyticsBookingService,

) : DefaultMainCardScreenCoordinator(app,
   mainCard = stateToCard(booking.tripState),
   layoutId = stateToLayout(booking.tripState),
),
   MainTrackCoordinator {
   // Main content variables
   private var lastAnnouncement: String? = null
   /**
    * Set at the end of init to the status view of whichever layout was bound, and given
    * accessibility focus once the entry animation completes.
    */
   private val viewToFocusWithScreenReader: View
   private val tripCoordinatorHelper: TripCoordinatorHelper

   companion object {
      /**
       * True when either the layout or the card differs. Example: BOOKING_PREBOOKED to
       * RideSharingRequest keeps the same layout and card, so this returns false. BOOKING_WAITING
       * to BOOKING_PREBOOKED changes both, so it returns true.
       */
      private fun isLayoutOrCardChanged(
         tripState1: TripState,
         tripState2: TripState
      ): Boolean =
         stateToLayout(tripState1) != stateToLayout(tripState2)
                 || stateToCard(tripState1) != stateToCard(tripState2)

      /**
       * Three layouts only. Every state other than waiting, prebooked and ride-sharing request
       * shares the car-assigned layout, BOOKING_PAID included.
       */
      @LayoutRes
      private fun stateToLayout(tripState: TripState) =
         when (tripState) {
            TripState.BOOKING_WAITING -> R.layout.main_track_booking_1_waiting
            TripState.BOOKING_PREBOOKED,
            TripState.RideSharingRequest ->
               R.layout.main_track_booking_1_prebooked
            else -> R.layout.main_track_booking_2_car_assigned
         }

      /**
       * BOOKING_PAID shares the car-assigned layout with the fallback states but gets its own
       * card. So moving from another car-assigned state to BOOKING_PAID still counts as a change,
       * through the card alone.
       */
      private fun stateToCard(tripState: TripState) =
         when (tripState) {
            TripState.BOOKING_WAITING          -> MainCard.TrackWaitingForCabNow
            TripState.BOOKING_PREBOOKED,
            TripState.RideSharingRequest       -> MainCard.TrackPreBookingReceived
            TripState.BOOKING_PAID             -> MainCard.TrackFinished
            else                               -> MainCard.TrackCar
         }
   }

   /**
    * Captured once so that startTrackingTrip and stopTrackingTrip use the same id, even after the
    * view model's booking is replaced.
    */
   private val trackedTripId: TripId
   /**
    * Reads through the view model, so it reflects the latest onBookingUpdated rather than the
    * constructor argument.
    */
   override val booking get() = viewModel.booking
   private fun isCivicTrip() = booking is ActiveBooking.Civic
   private val viewModel: MainTrackBookingViewModel

      // Coroutine Extension Jobs with restart ability
   private val jobGuardProfileReceiptFetch: JobGuardIf
   /**
    * Unlike the receipt-fetch guard, this one is built with GuardType.SingleAction. It runs the
    * home-safe alert toggle.
    */
   private val jobGuardHomeSafeAlert: JobGuardIf

   // Main content variables
   private val trackCarAnimationController: TrackCarAnimationController?


   init {
      // Seeds the colour scheme from the initial booking. onPresentOnScreen sets it again from the
      // view model's current trip.
      colorSchemeRegistry.setStateTrackTripCentral(booking.trip.central)
      trackedTripId = booking.tripId
      // The view model gets onRatingChanged and onClick as callbacks, so user actions in the bound
      // layouts come back to this coordinator.
      viewModel = app.newMainTrackBookingViewModel(app, booking, finishedTrip, ::onRatingChanged, ::onClick)

      tripCoordinatorHelper = app.newTripCoordinatorHelper(app, viewModel.busyViewModel, colorSource = screenType)

      // autoCleanupOnDestroy returns its argument, so the guard can be stored and still be
      // released with the coordinator.
      jobGuardProfileReceiptFetch = autoCleanupOnDestroy(jobGuardWhenResumed(app))
      jobGuardHomeSafeAlert = autoCleanupOnDestroy(jobGuardWhenResumed(app, GuardType.SingleAction))

      // Both collectors are children of one launchWhenResumed job, so they run side by side, and
      // cancelling that one registered job stops both.
      autoCleanupOnDestroy( // Watch for trip state changes and render screen showing relevant state
         activityLifecycleScope.launchWhenResumed {
            launch {
               // Every single-trip update for this booking is routed to onTripUpdate, which
               // asserts it runs on the UI thread.
               activeBookingManager.collectSingleTripUpdates(booking, ::onTripUpdate)
            }
            launch {
               // A profile refresh may change the saved contacts, so the home-safe alert content
               // is recomputed.
               profileManager.profileRefreshUpdates.collect { updateHomeSafeContacts() }
            }
         }
      )

      // The binding type follows from the layoutId that stateToLayout chose, so one branch runs.
      // Each branch assigns trackCarAnimationController exactly once and yields the view to focus
      // with the screen reader.
      val layoutViewModel = when (val binding = bindWithLifeCycle<ViewDataBinding>(app, cardLayoutView)) {
         is MainTrackBooking1WaitingBinding ->
            // Main content
         {
            binding.viewModel = viewModel
            // The waiting animation is registered for cleanup but not kept in a field.
            autoCleanupOnDestroy(TrackWaitingAnimationController(app, binding))
            trackCarAnimationController = null
            binding.mainTrackWaiting!!
         }

         is MainTrackBooking1PrebookedBinding ->
            // Main content
         {
            binding.viewModel = viewModel
            trackCarAnimationController = null
            binding.mainTrackPrebooking!!
         }

         is MainTrackBooking2CarAssignedBinding ->
            // Main content
         {
            binding.viewModel = viewModel
            // Only the car-assigned layout has a car animation. It is started in
            // onPresentOnScreenAnimationComplete.
            trackCarAnimationController = autoCleanupOnDestroy(TrackCarAnimationController(
               app, mainCoordinator, binding.mainCardInner, viewModel.carAnimationViewModel
            ))
            BookingFlowExtensionHelper
               .addExtensionListenerScrollDownAndUpdateGoogleLogo(
                  viewModel.extensionTopViewModel, binding.mainCardInner.mainCardScroll,
                  mainCoordinator, this)
            // Seeds lastAnnouncement with the status text already shown, so announceState speaks
            // only when the new voice-over text differs from it.
            lastAnnouncement = binding.mainCardInner.trackCarStatus.text.toString()
            binding.mainCardInner.trackCarStatus!!
         }

         else -> {
            // Reached only if the inflated layout's binding is none of the three handled types.
            error("Impossible: ${binding.javaClass.name}")
         }

      }
      viewToFocusWithScreenReader = layoutViewModel
   }


   /**
    * The helper reports the updated receipt back into the view model, then the rating view is
    * logged to analytics as TrackingViewRate.
    */
   private fun onRatingChanged(rating: Float, trip: FinishedTripReceipt) {
      tripCoordinatorHelper
         .onRatingChanged(rating, trip) { viewModel.updateTripReceipt(it) }
      analyticsBookingService
         .sendTrackTripViewShown(DriveTrackingViewRateEmail.TrackingViewRate, viewModel.trip)
   }


   private fun onClick(button: MainTrackButton) {
      // The log tag gets a " Civic" or " AppTrip" suffix depending on the booking type.
      val tag = "${this.TAG}${if (isCivicTrip()) " Civic" else " AppTrip"}"
      appLog.debug(
         LogTag.Navigation, "$tag: Click button: $button", logClick(backStack.name, button)
      )
      when (button) {
         MainTrackButton.BookReturn,
         MainTrackButton.Close ->
            {
               // BookReturn and Close behave the same. A finished trip is hidden if there is one,
               // a civic booking is hidden only if its state is finished, and then the order start
               // is opened.
               viewModel.finishedTrip?.let {
                  activeBookingManager.hideFinishedTrip(it)
               }
               booking.let {
                  if (it is ActiveBooking.Civic && it.isStateFinished()) {
                     activeBookingManager.hideFinishedCivicBooking(it)
                  }
               }
               mainCoordinator.goToOrderStart()
            }

         MainTrackButton.AddToCalendar ->
         {
            androidBookingServices.addCalendarEventForTrip(viewModel.trip)
         }

         MainTrackButton.CallCab ->
         {
            viewModel.taxiPhone?.let {
               androidBookingServices.callPhone(it)
            }
         }

         MainTrackButton.Cancel ->
         {
            viewModel.booking.let { booking ->
               if (booking is ActiveBooking.AppBooking) {
                  // Only app bookings can be cancelled. When the helper completes the
                  // cancellation, the map is unlocked and the default start is opened.
                  tripCoordinatorHelper.cancelBooking(booking.booking) {
                     goToDefaultStart()
                  }
               } else {
                  appLog.error(LogSubTagAppError.TrackTrip, AppLogReportException(
                     "Cancelled civic booking. Should not be possible for user"))
               }
            }
         }

         MainTrackButton.HomeAlertToggle ->
         {
            val booking = viewModel.booking
            if (booking !is ActiveBooking.AppBooking) {
               appLog.error(LogSubTagAppError.TrackTrip,
                  "HomeAlertToggle for non AppBooking: $booking, should not be possible, should not be shown")
            } else {
               // The toggle inverts the current alert value under a busy marker. Example: the
               // alert is on, so false is sent. On success the "disabled" string is announced and
               // the returned booking replaces the view model's booking. An AppResult.Error is
               // passed to errorService instead.
               jobGuardHomeSafeAlert.launchOnResumeGuarded {
                  val homeSafeAlertViewModel = viewModel.homeSafeAlertViewModel
                  homeSafeAlertViewModel.busyViewModel.withBusyMarker {
                     val enableHomeSafeAlert = ! homeSafeAlertViewModel.alert.get()
                     val appResult =
                        activeBookingManager.setHomeSafeAlert(booking.booking, enableHomeSafeAlert)
                     if (appResult is AppResult.Success<*>) {
                        val newBooking = appResult.value as ActiveBooking.AppBooking
                        announceForAccessibilityWithTalkBack(
                           if (enableHomeSafeAlert) R.string.VoiceOver_TrackBookingView_homeSafeAlertEnabled
                           else R.string.VoiceOver_TrackBookingView_homeSafeAlertDisabled
                        )
                        viewModel.onBookingUpdated(newBooking)
                     }
                     if (appResult is AppResult.Error) {
                        errorService.handleError(appResult, null)
                     }
                  }
               }
            }
         }

         MainTrackButton.SendReceipt ->
         {
            // Sends the receipt held by the view model, then logs TrackingViewEmailReceipt to
            // analytics.
            tripCoordinatorHelper.sendReceipt(viewModel.receipt!!)
            analyticsBookingService.sendTrackTripViewShown(DriveTrackingViewRateEmail.TrackingViewEmailReceipt, viewModel.trip)
         }

         MainTrackButton.DebugSetNextTripState ->
         {
            // TODO support Civic trips
            viewModel.booking.let { booking ->
               if (booking is ActiveBooking.AppBooking) {
                  // Debug only: advances an app booking to its next state. Civic bookings get a
                  // toast instead.
                  activeBookingManager.debugSetNextTripState(booking)
               } else {
                  DEBUG.toast("Not supported for civic")
               }
            }
            // The car animation is notified whatever the booking type.
            TrackCarAnimationController.onDebugSetNextTripState()
         }

         MainTrackButton.None ->
         {
            appLog.error(LogSubTagNavigation.Main, "Hidden button clicked: MainTrackButton.None")
         }
      }
   }


   /**
    * Runs each time the screen is presented. It refreshes colours, map lock, tracking, analytics,
    * the receipt fetch and home-safe contacts.
    */
   override fun onPresentOnScreen() {
      super.onPresentOnScreen()
      if (DEBUG.LOG) Log.d(TAG, "onPresentOnScreen (activity on screen=${activity.isActivityResumed})")

      colorSchemeRegistry.setStateTrackTripCentral(viewModel.trip.central)
      mapBookingHelper.lockMap(MapMarkerState.fromTrip(viewModel.trip))

      // Tracking is tied to activityLifecycleScope and is paired with stopTrackingTrip in
      // onDestroy.
      activeBookingManager.startTrackingTrip(activityLifecycleScope, trackedTripId)

      analyticsSendShowTrackingView(viewModel.trip)

      // Runs only for a finished trip opened without a receipt. It fetches the profile trip,
      // stores the receipt, then keeps collecting receipt updates for that profile trip while
      // resumed. Errors are logged silently under ProfileUpdate.
      if (finishedTrip != null && viewModel.receipt == null) {
         autoCleanupOnDestroy(
            jobGuardProfileReceiptFetch.launchOnResumeGuarded {
               errorService.withSilentLog(LogTag.ProfileUpdate) {
                  val receipt = activeBookingManager.updateTripWithFetchProfileTrip(finishedTrip)
                  viewModel.updateTripReceipt(receipt)

                  autoCleanupOnDestroy(
                     activityLifecycleScope.launchWhenResumed {
                        profileTripManager.collectSingleReceiptUpdates(receipt.profileTrip) { profileTrip ->
                           viewModel.updateTripReceipt(FinishedTripReceipt.Profile(profileTrip))
                        }
                     })
               }
            })
      }

      updateHomeSafeContacts()
   }


   /**
    * The alert view model gets only whether any contact exists, plus the current booking.
    */
   private fun updateHomeSafeContacts() {
      val contacts = profileHomeSafeContactManager.getContacts()
      viewModel.homeSafeAlertViewModel.updateContent(contacts.isNotEmpty(), viewModel.booking)
   }

   override fun onPresentOnScreenAnimationComplete() {
      trackCarAnimationController?.start()
      viewToFocusWithScreenReader.requestAccessibilityFocus()

      // Notification permission is requested only while the trip is still in progress.
      if ( ! viewModel.trip.isStateFinished()) {
         notificationService.requestNotificationPermission()
      }
   }

   override fun onLeaveScreen() {
      super.onLeaveScreen()
      // The receipt fetch is cancelled when leaving the screen. If the receipt is still null, the
      // next onPresentOnScreen launches it again.
      jobGuardProfileReceiptFetch.cancel()
   }


   private fun analyticsSendShowTrackingView(trip: CommonTripStateInfo) {
      // Analytics is sent only while the activity is resumed. This covers both presentation and
      // every in-place trip update.
      if (activity.isActivityResumed) {
         analyticsBookingService.sendTrackTripViewShown(DriveTrackingView.TrackingView, trip)
      }
   }


   override fun onDestroy() {
      super.onDestroy()
      activeBookingManager.stopTrackingTrip(trackedTripId)
      tripCoordinatorHelper.onDestroy()

      // Map markers are kept when the back stack is empty, or when the new top screen is itself a
      // tracking or prebook-success screen that still uses them.
      val topScreenKey = backStack.top()?.screenKey
      if (topScreenKey != null &&
         ! topScreenKey.isTrackingOrPreBookSuccessScreen()
      ) {
         mapBookingHelper.clearMapMarkersAndPolyline()
      }
   }


   /**
    * Decides how a trip update is shown. A finished app booking opens its finished track screen. A
    * finished booked trip is ignored or leads to navigation. A layout or card change opens a new
    * track screen. Anything else refreshes this screen in place.
    */
   private fun onTripUpdate(updated: Trip) {
      AssertThread.ui()
      val updateTripState = updated.tripState

      if (DEBUG.LOG_TRIP) {
         appLog.trace(LogSubTagTripUpdate.TrackCoordinator,
            "Track.onTripUpdate: ${updated.trip.logBasicInfo()}") {
            withTrip(updated.trip)
         }
      }

      // Captured before any handling, so the comparison below uses the state this screen was
      // showing.
      val oldBooking = booking

      when (updated) {
         is Trip.FinishedAppBooking -> {
            mainCoordinator.goToTrackTrip(trip = updated.finished.appBooking, finishedTrip = updated.finished)
         }

         is Trip.Booked -> if (updateTripState.isFinished) {

            if (
               updated.activeBooking is ActiveBooking.Civic
            ) {
               // A repeated update of the same finished civic state is ignored, so the finished
               // screen is not reopened.
               if (oldBooking.tripState.isFinished && oldBooking.tripState == updated.tripState) {

                  if (DEBUG.LOG_TRIP) {
                     appLog.trace(LogSubTagTripUpdate.TrackCoordinator,
                        "Track.onTripUpdate: Finished Civic trip, but current was already finished so ignoring update, instead stop tracking trip") {
                        withTrip(updated.trip)
                     }
                  }
               } else {
                  if (DEBUG.LOG_TRIP) {
                     appLog.trace(LogSubTagTripUpdate.TrackCoordinator,
                        "Track.onTripUpdate: Finished Civic trip") {
                        withTrip(updated.trip)
                     }
                  }

                  // A finished civic trip in BOOKING_BOM_TUR is not shown. It goes to the default
                  // start, and only while this screen is still on the back stack.
                  if (
                     updated.tripState != TripState.BOOKING_BOM_TUR
                  ) {
                     mainCoordinator.goToTrackTrip(updated.activeBooking, null)
                  } else if (backStack.containsKey(screenKey)) {
                     goToDefaultStart()
                  }
               }
            } else {
               if (DEBUG.LOG_TRIP) {
                  appLog.trace(LogSubTagTripUpdate.TrackCoordinator,
                     "Track.onTripUpdate: goToDefaultStart()") {
                     withTrip(updated.trip)
                  }
               }
               // Any finished trip that is not civic leaves tracking for the default start.
               goToDefaultStart()
            }
         } else if (
            isLayoutOrCardChanged(viewModel.trip.tripState, updateTripState)  // layout change
         ) {
            if (DEBUG.LOG_TRIP) {
               appLog.trace(LogSubTagTripUpdate.TrackCoordinator,
                  "Track.onTripUpdate: new layout") {
                  withTrip(updated.trip)
               }
            }
            // Example: the screen shows BOOKING_WAITING and the update is a car-assigned state.
            // The layout differs, so a new track coordinator is opened instead of re-binding this
            // one.
            mainCoordinator.goToTrackTrip(updated.activeBooking, null)
         } else {
            if (DEBUG.LOG_TRIP) {
               appLog.trace(LogSubTagTripUpdate.TrackCoordinator,
                  "Track.onTripUpdate: update in place") {
                  withTrip(updated.trip)
               }
            }
            // In-place update: analytics, map markers and polyline, and view model are refreshed,
            // then the new state is announced if its text changed.
            analyticsSendShowTrackingView(updated.trip)
            mapBookingHelper.updateMapMarkersAndPolyline(MapMarkerState.fromTrip(updated.trip))
            viewModel.onBookingUpdated(updated.activeBooking)
            announceState()
         }
      }
   }


   /**
    * Speaks only when the voice-over text differs from the last one spoken or seeded, so repeated
    * updates with the same text stay silent.
    */
   private fun announceState() {
      val newAnnouncement = viewModel.createVoiceOverForStateChange()
      if (lastAnnouncement != newAnnouncement) {
         lastAnnouncement = newAnnouncement
         announceForAccessibilityWithTalkBack(newAnnouncement)
      }
   }


   /**
    * Unlocks the map and resumes GPS tracking before navigating, so the start screen does not
    * inherit the locked map.
    */
   private fun goToDefaultStart() {
      mapBookingHelper.unlockMapAndStartTrackingGps()
      mainCoordinator.goToDefaultStart()
   }
}
