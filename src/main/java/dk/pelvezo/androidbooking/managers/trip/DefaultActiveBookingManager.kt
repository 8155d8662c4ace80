/*
 * Keeps the app's list of active bookings: app bookings held in ActiveBookingStorage and civic
 * bookings held by ProfileCivicManager. It refreshes their state from the booking and ridesharing
 * servers, from cloud pushes and from profile syncs, and each change goes out on tripUpdates.
 * Every state refresh goes through checkState, which puts the tripId in a set. One Main-thread
 * loop drains that set, so refreshes run one after another. At most one trip is tracked at a time,
 * by a repeating timer that is postponed whenever fresher data arrives. Finished, cancelled and
 * expired bookings are hidden locally first and then on the profile server, and failed server
 * hides are retried on later profile syncs.
 */
package dk.pelvezo.androidbooking.managers.trip

import android.app.Activity
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.AppLogBuilder
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagCloudPush
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagTripUpdate
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.ActivityLifecycleAdapter
import dk.pelvezo.androidbooking.application.CloudTokenService
import dk.pelvezo.androidbooking.application.injection.ServiceComponent
import dk.pelvezo.androidbooking.configuration.BookingConstants
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.manager.coroutines.ScheduledCheckStateTimer
import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripManager
import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripReceipt
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.model.isErrorConfiguration
import dk.pelvezo.androidbooking.managers.profile.ProfileManagerExtended
import dk.pelvezo.androidbooking.managers.profileCivic.ProfileCivicManager
import dk.pelvezo.androidbooking.managers.profileCivic.model.activeBooking.CivicActiveTrip
import dk.pelvezo.androidbooking.managers.publisher.DefaultFlowPublisher
import dk.pelvezo.androidbooking.managers.publisher.PublisherType
import dk.pelvezo.androidbooking.managers.trip.mapper.ProductDtoToModelMapper
import dk.pelvezo.androidbooking.managers.trip.mapper.TripDtoMapper
import dk.pelvezo.androidbooking.managers.trip.mapper.toModel
import dk.pelvezo.androidbooking.managers.trip.model.ActiveBooking
import dk.pelvezo.androidbooking.managers.trip.model.Trip
import dk.pelvezo.androidbooking.managers.trip.model.toActiveBookingApp
import dk.pelvezo.androidbooking.managers.trip.model.toActiveBookingCivic
import dk.pelvezo.androidbooking.mapper.DateAppDtoMapper
import dk.pelvezo.androidbooking.model.trip.FinishedTrip
import dk.pelvezo.androidbooking.model.trip.TripId
import dk.pelvezo.androidbooking.model.trip.TripState
import dk.pelvezo.androidbooking.model.trip.TripStateInfo
import dk.pelvezo.androidbooking.model.trip.TripType
import dk.pelvezo.androidbooking.model.trip.TripVehicleInfo
import dk.pelvezo.androidbooking.model.trip.isAborted
import dk.pelvezo.androidbooking.model.trip.isActive
import dk.pelvezo.androidbooking.model.trip.isPrebookedWaiting
import dk.pelvezo.androidbooking.server.ErrorConfiguration
import dk.pelvezo.androidbooking.server.booking.BookingServer
import dk.pelvezo.androidbooking.server.booking.apimodel.cancel.CancelBookingV2Request
import dk.pelvezo.androidbooking.server.booking.apimodel.checkstate.CheckStateRequest
import dk.pelvezo.androidbooking.server.booking.apimodel.checkstate.TripInfoDto
import dk.pelvezo.androidbooking.server.booking.apimodel.push.FirebasePushCivicTripStatusDto
import dk.pelvezo.androidbooking.server.booking.apimodel.push.FirebasePushTripUpdateDto
import dk.pelvezo.androidbooking.server.profileBooking.ProfileActiveBookingServer
import dk.pelvezo.androidbooking.server.profileCivic.apimodel.activeBooking.CivicBookingStatusDto
import dk.pelvezo.androidbooking.server.ridesharing.apimodel.RsrStatus
import dk.pelvezo.androidbooking.server.ridesharing.apimodel.RsrStatusResponse
import dk.pelvezo.androidbooking.service.analytics.AnalyticsBookingService
import dk.pelvezo.androidbooking.service.sound.SoundService
import dk.pelvezo.androidbooking.util.AssertThread
import dk.pelvezo.androidbooking.util.coroutines.LifecycleCoroutineScope2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The defaulted services are taken from the ServiceComponent, so callers only pass the storage and
 * the managers. The init block installs callbacks on profileManager, so this object must be built
 * before that manager starts a refresh or a sign-out.
 */
class DefaultActiveBookingManager(
    private val app: ServiceComponent,
    private val bookingStorage: ActiveBookingStorage,
    private val finishedTripManager: FinishedTripManager,
    private val profileManager: ProfileManagerExtended,
    private val profileCivicManager: ProfileCivicManager,
    private val analyticsBookingService: AnalyticsBookingService = app.analyticsBookingService,
    internal val appLog: AppLog = app.appLog,
    private val cloudTokenService: CloudTokenService = app.cloudTokenService,
    private val soundService: SoundService = app.soundService,
) : ActiveBookingManager {

    companion object {
        // show toasts for cloud pushes
        const val TOAST_CLOUD_PUSH = true
    }

    /**
     * The one trip that the repeating timer refreshes, or null when none is tracked. Only
     * startTrackingTrip sets it and only stopTrackingTrip clears it. checkStateAll skips this trip
     * because the timer already covers it.
     */
    private var currentTrackingTripId: TripId? = null

    /**
     * Set only by debugSetNextTripState. When DEBUG.ENABLED is on, the timer skips scheduled
     * checks for this trip, so the server's state does not overwrite the forced one.
     */
    private var debuggingTrip: TripStateInfo? = null

    /**
     * True only while the drain loop in startCheckStateExecution is inside checkStateNow. While it
     * is true, new requests only join the queue and do not start a second loop.
     */
    private var isCheckStateRunning: Boolean = false
    /**
     * A set, not a list, so a trip asked for twice before its check finishes gets only one server
     * call. Order is the set's iteration order, and the loop always takes first().
     */
    private val checkStateSetQueue = mutableSetOf<TripId>()

    override val queryErrorSignalForDebug = DefaultFlowPublisher<Throwable>(PublisherType.NoMemory)

    /**
     * All changes to app and civic trips are broadcast here, as Trip.Booked or
     * Trip.FinishedAppBooking. collectSingleTripUpdates filters this stream to a single trip.
     */
    override val tripUpdates =
        DefaultFlowPublisher<Trip>(PublisherType.NoMemory)

    /**
     * Repeating timer for currentTrackingTripId. Its delay and its action are defined in the inner
     * class at the end of this class.
     */
    private val scheduledCheckState = BookingScheduledCheckStateTimer()

    /**
     * Broadcast once, with this manager as the value, at the end of each profile sync that had
     * changes.
     */
    override val activeBookingsRefreshUpdates: DefaultFlowPublisher<ActiveBookingManager> =
        DefaultFlowPublisher(PublisherType.NoMemory)

    init {

        // On sign-out, storage is emptied and the since-timestamp is reset, so the getter
        // installed below returns null afterwards.
        profileManager.onSignOutClearActiveBookingManagerAction = {
            bookingStorage.clear()
            bookingStorage.refreshBookingsSinceTimestamp = null
        }

        // Profile refreshes are handed to onProfileBookingsUpdatedWithCheckStateAllTrips, which
        // merges them and then refreshes trip states.
        profileManager.onBookingsRefreshedActiveBookingManagerAction =
            ::onProfileBookingsUpdatedWithCheckStateAllTrips

        // Bound property reference: the profile manager reads the current stored value each time
        // it calls it, not a copy taken here.
        profileManager.onGetBookingRefreshSinceTimestamp =
            bookingStorage::refreshBookingsSinceTimestamp

        // trigger updates when an activity is started
        app.registerActivityLifeCycleListener(object : ActivityLifecycleAdapter() {
            override fun onActivityStarted(activity: Activity) {
                // Each activity start refreshes every unfinished trip except the tracked one. The
                // queue set merges repeated starts for the same trip.
                CoroutineScope(Dispatchers.Main).launch {
                    checkStateAll()
                }
            }
        })

        CoroutineScope(Dispatchers.Main).launch {
            // Civic changes from the civic manager are forwarded as Trip.Booked, so tripUpdates
            // subscribers see both kinds of booking. collect suspends for as long as the stream is
            // open.
            profileCivicManager.civicActiveTripUpdates.collect { civicTrip ->
                tripUpdates.broadcast(Trip.Booked(civicTrip.toActiveBookingCivic()))
            }
        }
    }

    /**
     * Read from storage on each access, so every list derived below reflects the current storage.
     */
    internal val appTrips: List<TripStateInfo> get() = bookingStorage.bookings

    /**
     * App bookings come first, then civic bookings. Both are wrapped as ActiveBooking, and the
     * list is rebuilt on each access.
     */
    override val trips: List<ActiveBooking> get() = appTrips.map { ActiveBooking.AppBooking(it) } + profileCivicManager.civicActiveTrips.toActiveBookingCivic()

    /**
     * Subset of [appTrips] which are waiting (and not yet active)
     */
    override val prebookedTrips: List<TripStateInfo>
        get() = appTrips.filter { trip ->
        trip.tripState.isPrebookedWaiting()
    }

    /**
     * Subset of [trips] which are active and not expired
     */
    override val activeTrips: List<ActiveBooking>
        get() = trips.filter { trip ->
            val isActive = trip.tripState.isActive()
            // A trip in an active state is still left out once its booking has expired.
            isActive && !trip.trip.isBookingExpired()
        }

    /**
     * Subset of [trips] which are aborted
     */
    override val abortedTrips: List<ActiveBooking>
        get() = trips.filter { trip ->
            trip.tripState.isAborted()
        }

    /**
     * Aborted app bookings which are still to be shown.
     * Aborted app bookings which are expired or not in a visible state are hidden.
     */
    override val abortedAppTripsWithAutoHideExpired: List<ActiveBooking.AppBooking>
        get() {
            // This getter has a side effect: each aborted app booking that is filtered out is also
            // passed to hideBooking. Example: a BOOKING_DELETED_CENTRAL booking that has not
            // expired stays in the list. A BOOKING_DELETED_USER booking, or an expired
            // BOOKING_BOM_TUR booking, is dropped and hidden.
            return this.abortedTrips
                .filterIsInstance<ActiveBooking.AppBooking>()
                .filter { booking ->
                    val isExpired = booking.booking.isBookingExpiredIncludingBom()
                    val isVisibleStatus =
                        booking.tripState == TripState.BOOKING_BOM_TUR ||
                                booking.tripState == TripState.BOOKING_DELETED_CENTRAL
                    val isVisible = !isExpired && isVisibleStatus

                    if (!isVisible) {
                        hideBooking(booking.booking)
                    }

                    isVisible
                }
        }

    /**
     * Only BOOKING_PAID app bookings. Used for the synchronization statistics at the end of a
     * profile sync.
     */
    internal val finishedAndPaidAppTrips: List<TripStateInfo>
        get() {
            return appTrips.filter { trip ->
                trip.tripState == TripState.BOOKING_PAID
            }
        }

    private val hiddenBookingsMap get() = bookingStorage.hiddenBookingsMap

    override val recentFinishedTrip: FinishedTrip? get() = bookingStorage.recentFinishedTrip

    /**
     * Returns Nothing because collect on this publisher only ends when the caller's coroutine is
     * cancelled. action runs only for updates whose tripId equals the booking's.
     */
    override suspend fun collectSingleTripUpdates(booking: ActiveBooking, action: (Trip) -> Unit): Nothing {
        this.tripUpdates.collect { trip ->
            if (trip.tripId == booking.tripId) {
                action(trip)
            }
        }
    }

    /**
     * True when at least one trip is in an active state and has not expired, app and civic alike.
     */
    override val isTripInProgress: Boolean get() {
        return activeTrips.isNotEmpty()
    }

    /**
     * TripType decides where to look. Civic ids are resolved only by the civic manager, and every
     * other type only by bookingStorage.
     */
    override fun getTrip(tripId: TripId): ActiveBooking? {
        return if (tripId.type == TripType.Civic) {
            // civic booking
            profileCivicManager.getTrip(tripId)?.toActiveBookingCivic()
        } else {
            // app booking
            bookingStorage.get(tripId)?.toActiveBookingApp()
        }
    }

    /**
     * Returns null for a civic id even if storage held a match, so app-only code paths never
     * handle civic trips.
     */
    private fun getAppTrip(tripId: TripId): TripStateInfo? {
        return if (tripId.type == TripType.Civic) {
            null
        } else {
            bookingStorage.get(tripId)
        }
    }

    /**
     * Mirror of getAppTrip: any non-civic id gives null without a lookup.
     */
    private fun getCivicTrip(tripId: TripId): CivicActiveTrip? {
        return if (tripId.type == TripType.Civic) {
            profileCivicManager.getTrip(tripId)
        } else {
            null
        }
    }

    /**
     * Stores first, then broadcasts, so subscribers that read trips during the broadcast already
     * see the new booking.
     */
    override fun addTrip(tripStateInfo: TripStateInfo) {
        bookingStorage.add(tripStateInfo)
        tripUpdates.broadcast(Trip.Booked(tripStateInfo))
    }

    /**
     * A new server client is built on every access, using the profile manager's current token
     * handler.
     */
    private val server: ProfileActiveBookingServer
        get() = app.newProfileActiveBookingServer(app, profileManager.profileServerTokenHandler)


    /**
     * Sends the new alert flag to the profile server. On success it returns the booking with
     * homeSafeAlert updated, and the stored copy is updated when one exists.
     */
    override suspend fun setHomeSafeAlert(
        trip: TripStateInfo,
        alertSafeHomeContacts: Boolean,
    ): AppResult<ActiveBooking.AppBooking> {

        val bookingUid = trip.bookingUid
        // Without a bookingUid there is no server id to send, so it fails with a user message and
        // makes no request.
        if (bookingUid == null) {
            appLog.error(LogSubTagTripUpdate.HomeSafeAlert, "Unable to toggle alert, as missing turUid")
            return AppResult.createErrorUserMessage("Error, unable to toggle home safe alert for this trip")
        }

        // The server's result is reduced to the requested flag on success, or the same error type
        // and cause on failure.
        val response: AppResult<Boolean> = withContext(Dispatchers.IO) {
            val result = server.updateHomeSafeAlert(
                serverIdentifier = trip.central.serverInfo.serverIdentifier,
                turUid = bookingUid,
                alertSafeHomeContacts = alertSafeHomeContacts
            )
            when (result) {
                is AppResult.Success -> AppResult.Success(alertSafeHomeContacts)
                is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
            }
        }

        // Local helper that copies a TripStateInfo with only homeSafeAlert changed.
        fun TripStateInfo.updateAlert(alert: Boolean): TripStateInfo {
            return copy(
                homeSafeAlert = alert,
            )
        }

        return when (response) {
            is AppResult.Success -> {
                // update the stored booking if present
                var updatedTrip = bookingStorage.get(trip.tripId)?.updateAlert(alertSafeHomeContacts)
                if (updatedTrip != null) {
                    bookingStorage.add(updatedTrip)
                } else {
                    // stored booking not found, use the given trip instead
                    updatedTrip = trip.updateAlert(alertSafeHomeContacts)
                }

                AppResult.Success(ActiveBooking.AppBooking(updatedTrip))
            }
            is AppResult.Error -> AppResult.Error(response.errorType, response.cause)
        }
    }

    /**
     * Guards run in order: unknown trip, already tracked, finished. Only a trip that passes all
     * three replaces currentTrackingTripId. Starting tracking for a new trip needs no
     * stopTrackingTrip call for the old one; the timer is simply started again.
     */
    override fun startTrackingTrip(activityLifecycleScope: LifecycleCoroutineScope2, tripId: TripId) {

        val trip = getTrip(tripId)
        if (trip == null) {
            appLog.info(LogSubTagTripUpdate.Track, "startTrackingTrip $tripId - Trip not found")
            return
        }

        // Already tracking this trip: keep the running schedule
        if (this.currentTrackingTripId == tripId) {
            // Returning here leaves the running timer and its next due time as they are.
            appLog.trace(LogSubTagTripUpdate.Track, "startTrackingTrip $tripId - Already tracking this trip, will continue to track it")
            return
        }

        // Finished trips are not tracked
        if (trip.isStateFinished()) {
            appLog.trace(LogSubTagTripUpdate.Track,
                "startTrackingTrip $tripId - Trip finished, will not track trip")
            return
        }

        this.appLog.trace(LogSubTagTripUpdate.Track, "startTrackingTrip $tripId - current tripState: ${trip.tripState} - Starting tracking...")

        // Set before the timer starts, because the first immediate tick reads
        // currentTrackingTripId in executeCheckState.
        this.currentTrackingTripId = tripId

        // first checkState is triggered immediately
        scheduledCheckState.start(activityLifecycleScope, true)
    }

    /**
     * A stop for any other tripId does nothing, so a late stop from a screen that tracked an older
     * trip cannot cancel tracking of the current one.
     */
    override fun stopTrackingTrip(tripId: TripId) {
        if (this.currentTrackingTripId == tripId) {
            scheduledCheckState.stop()
            this.currentTrackingTripId = null
        }
    }

    /**
     * Handles a push for an app booking. The payload is applied directly when it carries tripInfo
     * and does not ask for a check; otherwise a checkState is queued. Must run on the UI thread.
     */
    override fun onCloudPush(data: FirebasePushTripUpdateDto) {
        AssertThread.ui()


        val pushSubTag = LogSubTagCloudPush.AppTrip
        // rsrId takes priority. Example: a push with both rsrId and turUid gives a Ridesharing
        // TripId built from rsrId, and turUid is only used later if the trip turns into a booking.
        val tripId: TripId? = when {
            data.rsrId != null -> TripId(data.serverId, data.rsrId, TripType.Ridesharing)
            data.turUid != null -> TripId(data.serverId, data.turUid, TripType.Booking)
            else -> null
        }

        if (tripId == null) {
            appLog.warn(pushSubTag, "CloudPush missing rsrId+turUid") {
                toast()

                logCrashlytics()
            }
            return
        }

        val trip = getAppTrip(tripId)

        // Read before any handling below, because the unknown-trip branch may call
        // stopTrackingTrip.
        val hasActiveBookingManagerBeenTrackingTripIdFromUi = this.currentTrackingTripId == tripId


        if (trip != null) {
            appLog.debug(pushSubTag, "Cloud Push for tripId $tripId with bookingState=${data.tripInfo?.bookingState}: $data") {
                withServerId(data.serverId)
                    .withTurNr(data.turNr)
                    .withRsrId(data.rsrId)
                    .withTurUid(data.turUid)
                logCrashlytics()
            }

            if (hasActiveBookingManagerBeenTrackingTripIdFromUi) {
                // restart postpones the next timed check, since the push is fresh data for the
                // tracked trip.
                this.scheduledCheckState.restart()
                appLog.trace(pushSubTag, "Postponed next checkState") {
                    withTrip(trip)

                    if (TOAST_CLOUD_PUSH) {
                        toast("CloudPush for tripId while tracking")
                    }
                }
            } else {
                if (TOAST_CLOUD_PUSH) {
                    DEBUG.toast("CloudPush for tripId, not tracking")
                }
            }

            val tripInfo = data.tripInfo

            // A stored ride-sharing request that gets a push is treated as converted to a booking.
            // The converted trip is stored with the push's turNr and turUid, and the rest of this
            // method is skipped.
            if (trip.tripState == TripState.RideSharingRequest) {
                this.onRidesharingTurnedToBooking(trip, data.turNr, data.turUid, data.tripInfo)
                return
            }

            // With shouldCheckState false and tripInfo present, the payload is applied without a
            // server call. If either condition fails, a checkState is queued.
            if (!data.shouldCheckState && tripInfo != null) {
                this.onTripInfoUpdate(tripId, tripInfo)
            } else {
                this.checkState(tripId)
            }
        } else {
            if (TOAST_CLOUD_PUSH) {
                DEBUG.toast("CloudPush for tripId for missing trip")
            }

            val addPushParams: AppLogBuilder.() -> Unit = {
                withTurUid(data.turUid)
                    .withTurNr(data.turNr)
                    .withRsrId(data.rsrId)
                    .withServerId(data.serverId)
            }

            // Only used to choose the log message; a push for an unknown trip never adds or
            // changes a booking.
            val bookingState = data.tripInfo?.bookingState?.toModel()
            if (bookingState?.isFinished == true) {
                appLog.info(pushSubTag,
                    "Cloud push arrived for trip in state finished, which is not in our active trip list. Probably we already did checkState and removed it. Received: $data",
                    addPushParams
                )
            } else {
                appLog.info(pushSubTag,
                    "Cloud push from unknown booking in state ${data.tripInfo?.bookingState} (normal if device receives batch of cloudPush simultaneously as order is not preserved by Firebase Cloud Push) for $tripId: Received: $data",
                    addPushParams
                )
            }

            // The tracked trip is no longer in storage, so the timer is stopped instead of
            // repeatedly checking a trip that checkStateNow cannot find.
            if (hasActiveBookingManagerBeenTrackingTripIdFromUi) {
                appLog.warn(pushSubTag, "Cloud push arrived for unknown booking, but we were still tracking that tripId. Stopped tracking it.")
                this.stopTrackingTrip(tripId)
            }
        }
    }

    /**
     * Handles a push for a civic booking. A known trip is updated from the push and broadcast. An
     * unknown one causes a full civic refresh. Must run on the UI thread.
     */
    override fun onCloudPush(update: FirebasePushCivicTripStatusDto) {
        AssertThread.ui()


        val pushSubTag = LogSubTagCloudPush.Civic
        val tripId = TripId(update.serverIdentifier, update.rsrId, TripType.Civic)

        val trip = getCivicTrip(tripId)


        if (trip != null) {
            this.appLog.trace(pushSubTag, "Cloud Push for tripId $tripId with bookingState=${update.tripStatus.bookingState}: $update") {
                withServerId(update.serverIdentifier)
                    .withTurNr(update.tripStatus.bookingNumber)
                    .withRsrId(update.rsrId)

                if (TOAST_CLOUD_PUSH) {
                    toast("CloudPush Civic w/trip")
                }

                logCrashlytics()
            }

            // The civic manager applies the pushed status and returns the updated trip, which is
            // then broadcast like any other change.
            val updatedTrip = profileCivicManager.onCloudPushUpdateTripStatus(trip, update)

            this.tripUpdates.broadcast(Trip.Booked(updatedTrip.toActiveBookingCivic()))

            // Only the tracked civic trip postpones the timer. An extra checkState follows only
            // when the push asks for one.
            if (this.currentTrackingTripId == tripId) {
                this.scheduledCheckState.restart()

                if (update.shouldCheckState) {
                    appLog.trace(pushSubTag, "Requesting check state") {
                        withTrip(trip)
                    }
                    this.checkState(tripId)
                }
            }
        } else {
            // NO_CUSTOMER plays the notify sound at once, even though the trip is not known yet.
            val onNoCustomer = update.tripStatus.bookingState == CivicBookingStatusDto.NO_CUSTOMER
            if (onNoCustomer) {
                soundService.playNotifySound()
            }

            this.appLog.debug(pushSubTag, "Cloud Push for tripId $tripId with bookingState=${update.tripStatus.bookingState}: $update - TRIP Currently not found, refreshing all") {
                withServerId(update.serverIdentifier)
                    .withTurNr(update.tripStatus.bookingNumber)
                    .withRsrId(update.rsrId)
                if (TOAST_CLOUD_PUSH) {
                    toast("CloudPush Civic - trip not found")
                }

                logCrashlytics()
            }

            // Refreshes all civic bookings. The sound plays only if the trip exists after the
            // refresh, and not when NO_CUSTOMER already played it, so at most one sound is played
            // per push.
            CoroutineScope(Dispatchers.Main).launch {
                profileCivicManager.refreshActiveBookings()

                // notify when the trip is found after the refresh
                if (!onNoCustomer && this@DefaultActiveBookingManager.getCivicTrip(tripId) != null) {
                    soundService.playNotifySound()
                }
            }
        }
    }


    /**
     * Queues a check for every unfinished app and civic trip except the tracked one, which the
     * timer already refreshes.
     */
    override fun checkStateAll() {
        this.trips
            .filter { trip -> !trip.isStateFinished() }
            .filter { trip -> trip.tripId != currentTrackingTripId }
            .forEach { trip ->
                checkState(trip.tripId)
            }
    }

    /**
     * Public entry point. It never calls the server directly; it only queues the trip, so checks
     * never overlap.
     */
    override fun checkState(tripId: TripId) {
        checkStateSchedule(tripId)
    }

    private fun checkStateSchedule(tripId : TripId) {
        appLog.trace(LogSubTagTripUpdate.CheckState, "Track: checkStateSchedule $tripId") {
            withTripId(tripId)
        }

        // queued so that checkState calls do not overlap
        checkStateSetQueue.add(tripId)

        // Safe to call on every request: it starts a drain loop only when none is running.
        startCheckStateExecution()
    }

    /**
     * Should ensure that only one checkState call goes through at the time
     */
    private fun startCheckStateExecution() {
        // The flag is read here and in the loop on Main, so no other request can slip in between.
        // Example: the queue holds A, and B is added while A's check suspends. B's call sees the
        // flag set and only joins the set, and the loop then handles B after removing A. A second
        // request for A during A's check merges into the running one, because A is removed only
        // after checkStateNow returns.
        if (!isCheckStateRunning) {
            CoroutineScope(Dispatchers.Main).launch {

                while (!isCheckStateRunning && checkStateSetQueue.isNotEmpty()) {
                    isCheckStateRunning = true

                    val needCheckState = checkStateSetQueue.first()
                    checkStateNow(needCheckState)

                    checkStateSetQueue.remove(needCheckState)

                    isCheckStateRunning = false
                }

            }
        }
    }

    /**
     * Civic refresh: a missing trip stops its tracking and logs. Otherwise the civic manager
     * fetches the status and the result is broadcast.
     */
    private suspend fun innerCheckStateNowForCivic(tripId: TripId) {
        val trip = getCivicTrip(tripId)

        if (trip == null) {
            if (currentTrackingTripId == tripId) {
                stopTrackingTrip(tripId)
            }
            appLog.info(LogSubTagTripUpdate.Manager, "Civic trip not found on call of checkStateNow(). Stop tracking trip") {
                toast()

                withTripId(tripId)
                    .withSubTag("Trip not found in bookingStorage")
            }
            return
        }

        val updated = profileCivicManager.refreshTripStatus(trip)
        this.tripUpdates.broadcast(Trip.Booked(updated.toActiveBookingCivic()))
    }

    /**
     * Runs one check on the UI thread, dispatched by trip type. Callers other than the drain loop,
     * such as the profile sync, call this directly and await each call.
     */
    private suspend fun checkStateNow(tripId: TripId) {
        AssertThread.ui()

        if (tripId.type == TripType.Civic) {
            return innerCheckStateNowForCivic(tripId)
        }

        innerCheckStateNowForApp(tripId)
    }

    /**
     * Refreshes one app booking. It uses checkState for a booking with a bookingUid and the
     * ridesharing status call for a pure ride-sharing request.
     */
    private suspend fun innerCheckStateNowForApp(tripId: TripId) {
        val trip = getAppTrip(tripId)

        // The trip may have been removed by a cancel or a profile sync after it was queued.
        // Tracking is stopped so the timer does not keep finding nothing.
        if (trip == null) {
            if (currentTrackingTripId == tripId) {
                stopTrackingTrip(tripId)
            }
            appLog.warn(LogSubTagTripUpdate.Manager, "Trip not found in bookingStorage on call of checkStateNow(), possibly multiple running, $tripId, or cancelled in menu while being tracked") {
                toast()

                withTripId(tripId)
                    .withSubTag("Trip not found in bookingStorage")
            }
            return
        }

        // fetch profile bookings when profileId is missing; a failure must not abort checkState
        try {
            // A trip without a profileId triggers a profile fetch, which may supply one via the
            // refresh callback. A failed fetch is logged and the check still goes on.
            if (trip.profileId == null) {
                profileManager.fetchBookings()
            }
        } catch (e: Exception) {
            appLog.debug(LogSubTagTripUpdate.Manager, "Fetch bookings from profile server failed, ignore and continue with checkstate, cause: ${e.message}")
        }

        val bookingUid = trip.bookingUid
        // A bookingUid marks a real booking. Without one, the trip is a ride-sharing request and
        // must have a rideSharingId.
        if (bookingUid != null) {
            // Active Booking
            val response = withContext(Dispatchers.IO) {
                createBookingServer(trip).checkState(
                    CheckStateRequest(
                        rsrId = trip.rideSharingId,
                        turUid = bookingUid,
                        deviceToken = cloudTokenService.cloudToken
                    )
                )
            }

            if (response is AppResult.Success) {
                // Fresh data postpones the tracked trip's next timed check before the new state is
                // applied.
                if (currentTrackingTripId == tripId) {
                    scheduledCheckState.restart()
                }
                onTripInfoUpdate(tripId, response.value.tripInfo)
            }

            var checkStateResult: AppResult<Unit> = when (response) {
                is AppResult.Success -> AppResult.Success(Unit)
                is AppResult.Error -> AppResult.Error(response.errorType, response.cause)
            }

            // booking unknown on server: mark the trip as unknown
            if (checkStateResult.isErrorConfiguration(ErrorConfiguration.BOOKING_NOT_FOUND)) {
                this.updateTripStorageAndBroadcast(
                    trip.copy(
                        tripState = TripState.UNKNOWN
                    )
                )
                checkStateResult = AppResult.Success(Unit)
            }

            if (checkStateResult is AppResult.Error) {
                appLog.debug(LogSubTagTripUpdate.Manager, "Checkstate failed, cause: ${checkStateResult.cause.message}") {
                    withTrip(trip)
                }
            }
        } else {
            // RideSharing Request
            val rsrId = checkNotNull(trip.rideSharingId)

            val server = app.newRidesharingServer(app, trip.central.serverInfo)
            val response = withContext(Dispatchers.IO) {
                statusRidesharingBooking(server, rsrId)
            }

            // Only a successful status changes the trip. A failure is only traced, and the trip
            // stays as stored.
            if (response is AppResult.Success) {
                onRidesharingStatusResponse(trip, response.value)
            }
            if (response is AppResult.Error) {
                appLog.trace(LogSubTagTripUpdate.RideShare, "Failed rsrStatus with message ${response.cause.message}")
            }
        }
    }

    /**
     * Maps a ride-sharing status to the stored trip. BOOKED converts the request into a booking,
     * PENDING refreshes its time window, NOT_FOUND marks it deleted by the central, and COMPLETED
     * marks it paid.
     */
    private fun onRidesharingStatusResponse(trip: TripStateInfo, response: RsrStatusResponse) {
        return when (response.status) {
            RsrStatus.BOOKED -> this.onRidesharingTurnedToBooking(trip, response.bookingNumber, response.bookingUid, null)
            RsrStatus.PENDING -> {
                // The window is updated only when both pickup and delivery times are present. If
                // either is null, nothing is stored or broadcast. A ride-sharing trip is expected
                // to carry rideSharing data here.
                response.pickupTime.let { pickupTimeDto ->
                    response.deliveryTime.let { deliveryTimeDto ->
                        if (deliveryTimeDto != null && pickupTimeDto != null) {

                            this.updateTripStorageAndBroadcast(Trip.Booked(trip.copy(
                                rideSharing = trip.rideSharing!!.copy(
                                    earliestPickupTime = DateAppDtoMapper.toModel(pickupTimeDto),
                                    latestDeliveryTime = DateAppDtoMapper.toModel(deliveryTimeDto)
                                )
                            )))
                        }
                    }
                }
            }
            RsrStatus.NOT_FOUND -> {
                // BOOKING_DELETED_CENTRAL is a state that abortedAppTripsWithAutoHideExpired keeps
                // visible until the booking expires.
                this.updateTripStorageAndBroadcast(trip.copy(
                        tripState = TripState.BOOKING_DELETED_CENTRAL
                ))
            }
            RsrStatus.COMPLETED -> {
                // BOOKING_PAID is stored as Trip.Booked, not FinishedAppBooking, because no
                // receipt is built on this path.
                this.updateTripStorageAndBroadcast(trip.copy(
                    tripState = TripState.BOOKING_PAID
                ))
            }
        }
    }

    /**
     * Stores the request as a BOOKING_PREBOOKED booking with its new number and uid. The stored
     * booking is then refreshed from the given tripInfo, or a checkState is queued when none is
     * given.
     */
    private fun onRidesharingTurnedToBooking(trip: TripStateInfo, turNr: String?, turUid: Long?, tripInfo: TripInfoDto?) {
        // Both values are needed to become a booking. If either is missing, only an error is
        // logged and the trip is left unchanged.
        if (turNr == null || turUid == null) {
            return appLog.error(LogSubTagTripUpdate.Manager, "Missing turNr, turUid for rsrId ${trip.rideSharing!!.id}")
        }

        val updatedTrip = trip.copy(
            bookingNumber = turNr,
            bookingUid = turUid,
            tripState = TripState.BOOKING_PREBOOKED,
        )

        bookingStorage.add(updatedTrip)

        if (tripInfo != null) {
            onTripInfoUpdate(updatedTrip.tripId, tripInfo)
        } else {
            this.checkState(trip.tripId)
        }
    }

    /**
     * Applies server trip info to a stored app booking. A trip missing from storage is ignored, so
     * pushes or checks that arrive after removal change nothing.
     */
    private fun onTripInfoUpdate(tripId: TripId, newTripInfo: TripInfoDto) {
        val trip = getAppTrip(tripId) ?: return

        // notify when a vehicle is assigned
        if (trip.vehicle == null && newTripInfo.vehicleInfo?.vehicleNumber != null) {
            soundService.playNotifySound()
        }

        val receivedTripState = newTripInfo.bookingState.toModel()
        val tripState = receivedTripState.let {
            // In debug start mode, the stored state is the fixed debug state. The finish decision
            // below still uses receivedTripState.
            if (DEBUG.TRIP_START_IN_DEBUG_STATE) {
                DEBUG.TRIP_START_STATE
            } else {
                it
            }
        }

        val eta = newTripInfo.pickupEta?.let { with(ProductDtoToModelMapper) { it.toModel() } }

        // The vehicle is replaced by the server's, or cleared when the server sends none. A new
        // vehicle without a direction keeps the stored vehicle's direction, so a heading is not
        // lost between updates.
        val vehicleInfo = newTripInfo.vehicleInfo?.let { with(ProductDtoToModelMapper) { it.toModel() } }?.let {
            if (it.direction == null && trip.vehicle?.direction != null) {
                it.copy(direction = trip.vehicle.direction)
            } else {
                it
            }
        }

        val updatedTrip = trip.copy(
            tripState = tripState,
            vehicle = vehicleInfo,
            interval = eta,
        )

        val payment = newTripInfo.payment
        // Only a BOOKING_PAID state with payment data builds a finished trip with a receipt. A
        // paid state without payment stays Trip.Booked.
        val updatedTripFinishedOrNot = if (payment != null && receivedTripState == TripState.BOOKING_PAID) {
            Trip.FinishedAppBooking(finishedTripManager.createFinishedTrip(updatedTrip, with(TripDtoMapper) { payment.toTripReceipt() }))
        } else {
            Trip.Booked(updatedTrip)
        }

        updateTripStorageAndBroadcast(updatedTripFinishedOrNot)
    }

    private fun updateTripStorageAndBroadcast(updatedTrip: TripStateInfo) {
        updateTripStorageAndBroadcast(Trip.Booked(updatedTrip))
    }

    /**
     * Single write path for app trip changes. It handles a finished trip, stores the booked trip
     * info and hides user cancellations, and the broadcast comes last. Subscribers therefore
     * always see storage already updated.
     */
    private fun updateTripStorageAndBroadcast(updatedTrip: Trip) {
        val tripId = updatedTrip.tripId

        // Any finished state stops tracking. Only a FinishedAppBooking also replaces
        // recentFinishedTrip.
        if (updatedTrip.tripState.isFinished) {
            if (updatedTrip is Trip.FinishedAppBooking) {

                // The same trip arriving finished twice is only logged and not hidden. A different
                // trip makes the previous recent finished trip hidden before it is replaced.
                if (recentFinishedTrip?.tripId == updatedTrip.tripId) {
                    appLog.warn(LogSubTagTripUpdate.Manager, AppLogReportException("Received recently finished trip again, this shouldn't happen or be rare")) {
                        withSubTag("Received finished trip again")

                        withFutureTodoIssue()
                    }
                } else {
                    // hide the previous recently finished trip
                    recentFinishedTrip?.trip?.let { hideBooking(it) }
                }

                bookingStorage.recentFinishedTrip = updatedTrip.finished
            }

            stopTrackingTrip(tripId)
        }

        // A user cancellation is stored and then hidden. Because hideBookings launches on
        // Main.immediate, the hide starts before this method broadcasts when called on Main.
        updatedTrip.bookedTripStateInfo?.let {
            bookingStorage.add(it)

            // trips cancelled by the user are hidden
            if (it.tripState == TripState.BOOKING_DELETED_USER) {
                hideBooking(it)
            }
        }

        this.tripUpdates.broadcast(updatedTrip)
    }

    override fun hideBooking(trip: TripStateInfo) {
        hideBookings(listOf(trip))
    }

    /**
     * Launched on Main.immediate, so when called from Main it runs at once up to the first
     * suspension. The caller does not wait for the profile server calls.
     */
    override fun hideBookings(trips: List<TripStateInfo>) {
        CoroutineScope(Dispatchers.Main.immediate).launch {
            hideBookingsInner(trips)
        }
    }

    /**
     * Civic bookings are only removed from the civic manager; there is no local hidden list or
     * analytics for them.
     */
    override fun hideFinishedCivicBooking(booking: ActiveBooking.Civic) {
        profileCivicManager.removeTrip(booking.tripId)
    }

    /**
     * Two passes: all trips are first marked hidden locally, then each one with a profileId is
     * hidden on the profile server. This way a slow or failing server call cannot delay the local
     * hiding of the others.
     */
    internal suspend fun hideBookingsInner(trips: List<TripStateInfo>) {
        AssertThread.ui()

        trips.forEach {
            // setHidden reports whether analytics should be sent, so a booking hidden twice is
            // reported at most as setHidden decides.
            val shouldUpdateAnalytics = bookingStorage.setHidden(it)
            if (shouldUpdateAnalytics) {
                analyticsBookingService.sendDriveFinishedOrDeleted(it)
            }
        }

        trips.forEach {
            val profileId = it.profileId
            // only bookings with a profileId are hidden on the profile server
            if (profileId != null) {
                hideBookingInner(it.tripId, profileId)
            }
        }
    }

    /**
     * Retries server hides left pending by earlier failures. Bookings without a profileId cannot
     * be hidden there, so they are kept until they expire and are then removed from the hidden
     * list.
     */
    internal suspend fun hideBookingsRetryCurrentPending() {
        // Copied to a list first, because hideBookingInner removes entries from the map while this
        // loops.
        val pendingHidden = hiddenBookingsMap.values.toList()

        pendingHidden.forEach {
            val profileId = it.profileId
            if (profileId != null) {
                hideBookingInner(it.tripId, profileId)
            }
        }

        pendingHidden
            // expired hidden bookings without profileId can't be hidden on the profile server
            .filter { it.profileId == null && it.isBookingExpiredIncludingBom() }
            .forEach {
                bookingStorage.removeHidden(it.tripId)
            }
    }

    /**
     * Example: an imported booking in BOOKING_DELETED_USER is hidden on the server, and a
     * non-imported one is skipped. Any other state, or a trip no longer in the hidden map, is
     * always hidden on the server. After either outcome the entry is removed from the hidden map.
     * On an exception the entry stays for retryCurrentPending.
     */
    private suspend fun hideBookingInner(tripId: TripId, profileId: Long) {
        try {
            val trip = hiddenBookingsMap[tripId]
            // non-imported trips cancelled by the user are not hidden on the profile server
            if (trip?.isProfileImport == true || trip?.tripState != TripState.BOOKING_DELETED_USER) {
                profileManager.hideBooking(profileId)
            } else {
                appLog.info(LogTag.ProfileUpdate, "Skip profile hide for non-imported user cancelled trip")
            }

            bookingStorage.removeHidden(tripId)
        } catch (e: Exception) {
            appLog.info(LogTag.ProfileUpdate, AppLogReportException("Failed to hide trip, will try again later", e))
        }
    }

    /**
     * Cancels the booking and on success marks it as deleted by the user.
     */
    override suspend fun cancelBooking(tripStateInfo: TripStateInfo): AppResult<Unit> {

        val bookingUid = tripStateInfo.bookingUid
        val response = if (bookingUid != null) {
            val result = withContext(Dispatchers.IO) {
                createBookingServer(tripStateInfo)
                    .cancel(CancelBookingV2Request(
                        rsrId = tripStateInfo.rideSharingId,
                        turUid = bookingUid,
                        userUuid = profileManager.profile?.uuid
                    ))
            }
            if (result is AppResult.Success) {
                analyticsBookingService.sendDriveUserCancelled(tripStateInfo)
                this.updateTripStorageAndBroadcast(tripStateInfo.copy(
                    tripState = TripState.BOOKING_DELETED_USER
                ))
            }
            result
        } else {
            // A trip without bookingUid must have rideSharingId, or checkNotNull throws here.
            val rsrId = checkNotNull(tripStateInfo.rideSharingId)
            val server = app.newRidesharingServer(app, tripStateInfo.central.serverInfo)
            val result = withContext(Dispatchers.IO) {
                cancelRidesharingBooking(server, rsrId)
            }
            if (result is AppResult.Success) {
                this.updateTripStorageAndBroadcast(tripStateInfo.copy(
                    tripState = TripState.BOOKING_DELETED_USER
                ))
            }
            result
        }

        // Compares by equality with the value passed in, before cancellation, and only logs. The
        // result is not changed.
        if (response is AppResult.Success && this.appTrips.contains(tripStateInfo)) {
            appLog.error(LogSubTagTripUpdate.Manager, "Booking should have been removed from booking-list on successful cancel, but it is still there")
        }

        return response
    }

    /**
     * A new client per call, using the trip's central server info and the profile token handler.
     */
    private fun createBookingServer(tripStateInfo: TripStateInfo): BookingServer {
        return app.newBookingServer(app, profileManager.profileServerTokenHandler, tripStateInfo.central.serverInfo)
    }

    /**
     * Clears recentFinishedTrip only when it is this exact trip. The booking itself is hidden in
     * either case.
     */
    override fun hideFinishedTrip(trip: FinishedTrip) {
        if (this.bookingStorage.recentFinishedTrip == trip) {
            bookingStorage.recentFinishedTrip = null
        }
        hideBooking(trip.trip)
    }

    /**
     * When the stored recent finished trip is this one, it is updated with the receipt's id as
     * profileTripId. In either case the receipt is returned.
     */
    override suspend fun updateTripWithFetchProfileTrip(finishedTrip: FinishedTrip): FinishedTripReceipt {
        val receipt = finishedTripManager.updateTripWithFetchProfileTrip(finishedTrip)

        if (recentFinishedTrip == finishedTrip) {
            bookingStorage.recentFinishedTrip = finishedTrip.copy(
                profileTripId = receipt.id
            )
        }

        return receipt
    }

    /**
     * Merges a profile sync: removes deleted ids, stores new bookings, refreshes those that still
     * need it, retries pending hides, logs counts, saves the timestamp and notifies. An empty sync
     * only queues checks for all trips.
     */
    internal suspend fun onProfileBookingsUpdatedWithCheckStateAllTrips(
        newProfileBookings: List<TripStateInfo>,
        deletedIds: List<Long>,
        timestamp: Long,
    ) {
        AssertThread.ui()

        if (newProfileBookings.isEmpty() && deletedIds.isEmpty()) {
            // no changes from profile: check state of all trips
            checkStateAll()
            return
        }

        // Removal comes before adding, so a booking that is both deleted and re-sent in the same
        // sync ends up present.
        bookingStorage.removeByProfileId(deletedIds)

        // Snapshot taken before the loop. The loop may replace the stored value, but comparisons
        // use this snapshot.
        val recentFinishedTrip = this.recentFinishedTrip

        fun FinishedTrip.copyUpdateProfileId(model: TripStateInfo, profileId: Long?): FinishedTrip {
            return this.copy(
                trip = model.copy(
                    profileId = profileId
                )
            )
        }

        // collect tripIds of the profile bookings which need a checkState
        val checkStateTripIds = newProfileBookings.mapNotNull {
            bookingStorage.add(it)

            if (this.bookingStorage.isTripIdHidden(it.tripId)) {
                if (DEBUG.LOG_TRIP) {
                    appLog.trace(LogSubTagTripUpdate.Manager, "ActiveBookingManager.onProfileBookingsUpdated: updateHidden ${it.logBasicInfo()}") {
                        withTrip(it)
                    }
                }

                // already hidden, only update it with the latest profile status
                this.bookingStorage.updateHidden(it)
                return@mapNotNull null
            }

            // A booking finished in a state other than BOOKING_PAID or BOOKING_BOM_TUR is
            // broadcast as it is, with no server check.
            if (it.isStateFinished() && it.tripState != TripState.BOOKING_PAID && it.tripState != TripState.BOOKING_BOM_TUR) {
                if (DEBUG.LOG_TRIP) {
                    appLog.trace(LogSubTagTripUpdate.Manager, "ActiveBookingManager.onProfileBookingsUpdated: broadcast ${it.logBasicInfo()}") {
                        withTrip(it)
                    }
                }

                tripUpdates.broadcast(Trip.Booked(it))
                return@mapNotNull null
            }

            // The recent finished trip needs no check; only its profileId is copied into the
            // stored finished trip.
            if (recentFinishedTrip?.tripId != it.tripId) {
                it.tripId
            } else {
                // no checkState needed for the recently finished trip
                bookingStorage.recentFinishedTrip =
                    recentFinishedTrip.copyUpdateProfileId(it, it.profileId)

                if (DEBUG.LOG_TRIP) {
                    appLog.trace(LogSubTagTripUpdate.Manager, "ActiveBookingManager.onProfileBookingsUpdated: Marked as recentFinished ${it.logBasicInfo()}") {
                        withTrip(it)
                    }
                }

                null
            }

        }

        // retry pending hides, then remove expired hidden bookings
        CoroutineScope(Dispatchers.Main).launch {

            hideBookingsRetryCurrentPending()

            hiddenBookingsMap.values.filter { it.isBookingExpiredIncludingBom() }.forEach {
                bookingStorage.removeHidden(it.tripId)
            }
        }

        checkStateTripIds.forEach { checkStateTripId ->
            if (DEBUG.LOG_TRIP) {
                appLog.trace(LogSubTagTripUpdate.Manager, "ActiveBookingManager.onProfileBookingsUpdated: checkstate") {
                    withTripId(checkStateTripId)
                }
            }

            // Called directly, not through the queue, so these checks run one after another inside
            // this sync and are awaited before the counts below.
            checkStateNow(checkStateTripId)
        }

        val prebookedAndActiveCount = prebookedTrips.size + activeTrips.size
        val pendingHideCount = hiddenBookingsMap.size

        this.appLog.info(LogTag.Statistics, "Active booking synchronization: Total bookings: ${this.trips.size}, waiting + active: $prebookedAndActiveCount, aborted: ${abortedTrips.size}, finishedAndPaidTrips: ${finishedAndPaidAppTrips.size}, pending hideTrips: $pendingHideCount, recentFinishedTrip=${recentFinishedTrip?.tripId}") {
            withSubTag("ActiveBookingCount")
            withExtraNumber1(this@DefaultActiveBookingManager.trips.size)
            withExtraNumber2(prebookedAndActiveCount)
            withExtraNumber3(this@DefaultActiveBookingManager.abortedTrips.size + this@DefaultActiveBookingManager.finishedAndPaidAppTrips.size)
            withExtraNumber4(pendingHideCount)
        }

        // Saved only after processing, so a sync that throws earlier leaves the previous timestamp
        // in place.
        this.bookingStorage.refreshBookingsSinceTimestamp = timestamp

        this.activeBookingsRefreshUpdates.broadcast(this)

        // Also queues the trips just checked above, since checkStateAll only skips finished and
        // tracked trips.
        checkStateAll()
    }


    /**
     * Timer for the tracked trip. The delay is chosen on each scheduling, and each tick queues a
     * normal checkState.
     */
    private inner class BookingScheduledCheckStateTimer : ScheduledCheckStateTimer() {

        override fun checkStateDelay(): Long {
            // Having a cloud token means pushes can arrive, and that is passed to the delay rule
            // for tracked trips.
            val useCloudPush = cloudTokenService.cloudToken != null

            val delay = BookingConstants.ServerFrequency.getDelayBetweenCheckStateTrackTrip(useCloudPush)

            appLog.trace(LogSubTagTripUpdate.CheckState, "Schedule CheckState Trip, delaying $delay ms")

            return delay
        }

        override suspend fun executeCheckState() {
            // Read once so that the null check and the call use the same value even if tracking
            // changes meanwhile.
            val trackingTripId = currentTrackingTripId

            if (trackingTripId != null) {
                appLog.trace(LogSubTagTripUpdate.CheckState, "Executing scheduled checkState due to tracking") {
                    withTripId(trackingTripId)
                }

                /* no checkState for the trip set by debugSetNextTripState */
                if (DEBUG.ENABLED && trackingTripId == debuggingTrip?.tripId) {
                    // skip
                } else
                    checkState(trackingTripId)
            } else {
                // The timer should only run while a trip is tracked, so this case is logged as an
                // error.
                app.appLog.error(LogSubTagTripUpdate.CheckState, "scheduledCheckState but no currentTrackingTripId") {
                    toast()
                }
            }
        }

    }


    /**
     * Debug-only step through the booking states for app bookings. It stores and broadcasts the
     * next state, and the timer then skips that trip.
     */
    override fun debugSetNextTripState(trip: ActiveBooking) {
        if (!DEBUG.ENABLED) {
            return
        }

        // Example: BOOKING_CAR_EN_ROUTE becomes BOOKING_CAR_ARRIVED, and
        // BOOKING_CAR_ARRIVED_AT_DESTINATION becomes BOOKING_DELETED_USER. Any state not listed
        // maps to itself.
        val nextState = when (trip.tripState) {
            TripState.BOOKING_PREBOOKED -> TripState.BOOKING_ASSIGNED
            TripState.BOOKING_WAITING -> TripState.BOOKING_ASSIGNED

            TripState.BOOKING_ASSIGNED -> TripState.BOOKING_CAR_EN_ROUTE
            TripState.BOOKING_CAR_EN_ROUTE -> TripState.BOOKING_CAR_ARRIVED

            TripState.BOOKING_CAR_ARRIVED -> TripState.BOOKING_TRIP_STARTED

            TripState.BOOKING_TRIP_STARTED -> TripState.BOOKING_CAR_ARRIVED_AT_DESTINATION

            TripState.BOOKING_CAR_ARRIVED_AT_DESTINATION -> TripState.BOOKING_DELETED_USER

            else -> trip.tripState
        }

        // The next state is computed before this check, but civic bookings are rejected with a
        // toast before anything is stored.
        if (trip !is ActiveBooking.AppBooking) {
            DEBUG.toast("Not yet supported for CIVIC")
            return
        }

        // An unchanged state does nothing. Otherwise the trip is stored with a placeholder vehicle
        // if it has none, so vehicle-dependent views have data.
        if (nextState != trip.tripState) {
            this.debuggingTrip = trip.booking
            this.updateTripStorageAndBroadcast(Trip.Booked(trip.booking.copy(
                tripState = nextState,
                vehicle = trip.booking.vehicle ?: TripVehicleInfo("debug")
            )))
        }
    }

}
