/*
 * Keeps civic customers, planned bookings and active trips in step with the server and publishes
 * each change to listeners. Customers and planned bookings are held by ProfileCivicStorage, while
 * active trips live in an in-memory persistent map. Each refresh fetches on Dispatchers.IO, maps
 * the server objects to models, updates that state, broadcasts the result, and logs failures
 * instead of returning them. The profile manager starts a combined refresh through
 * refreshCivicAction, and sign-out updates clear the storage. Cancelled planned bookings go into a
 * timed deletion cache, so a refresh that lands soon after a cancel cannot show them again.
 */
package dk.pelvezo.androidbooking.managers.profileCivic

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagAppError
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagTripUpdate
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.CloudTokenService
import dk.pelvezo.androidbooking.application.injection.ServiceLegacyComponent
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.model.ErrorType
import dk.pelvezo.androidbooking.managers.model.handleErrorSilently
import dk.pelvezo.androidbooking.managers.model.toAppResult
import dk.pelvezo.androidbooking.managers.profile.ProfileManagerExtended
import dk.pelvezo.androidbooking.managers.profileCivic.mapper.toCancelRequest
import dk.pelvezo.androidbooking.managers.profileCivic.mapper.toModel
import dk.pelvezo.androidbooking.managers.profileCivic.model.activeBooking.CivicActiveTrip
import dk.pelvezo.androidbooking.managers.profileCivic.model.activeBooking.CivicActiveTripStateInfo
import dk.pelvezo.androidbooking.managers.profileCivic.model.customer.CivicCustomer
import dk.pelvezo.androidbooking.managers.profileCivic.model.plannedBooking.CivicBookingId
import dk.pelvezo.androidbooking.managers.profileCivic.model.plannedBooking.CivicPlannedBooking
import dk.pelvezo.androidbooking.managers.publisher.DefaultFlowPublisher
import dk.pelvezo.androidbooking.managers.publisher.PublisherType
import dk.pelvezo.androidbooking.model.trip.TripId
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.model.trip.TripState
import dk.pelvezo.androidbooking.server.ErrorConfiguration
import dk.pelvezo.androidbooking.server.booking.apimodel.push.FirebasePushCivicTripStatusDto
import dk.pelvezo.androidbooking.server.profileCivic.AppApiCivicServer
import dk.pelvezo.androidbooking.server.profileCivic.ProfileCivicServer
import dk.pelvezo.androidbooking.service.analytics.AnalyticsApiService
import dk.pelvezo.androidbooking.util.AssertThread
import dk.pelvezo.androidbooking.util.coroutines.guard.GuardType
import dk.pelvezo.androidbooking.util.coroutines.guard.coroutineGuard
import dk.pelvezo.time.timer.Timer
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The last three dependencies default to the instances held by app, and can be passed in
 * explicitly instead.
 */
class DefaultProfileCivicManager(
    private val app: ServiceLegacyComponent,
    private val profileCivicStorage: ProfileCivicStorage,
    private val profileManager: ProfileManagerExtended,
    private val appLog: AppLog = app.appLog,
    private val analyticsApiService: AnalyticsApiService = app.analyticsApiService,
    private val cloudTokenService: CloudTokenService = app.cloudTokenService,
) : ProfileCivicManager {

    /**
     * Each read builds a new ProfileCivicServer with the profile manager's current token handler,
     * so no client is kept between calls.
     */
    private val profileCivicServer: ProfileCivicServer
        get() = app.newProfileCivicServer(app, profileManager.profileServerTokenHandler)

    /**
     * Builds a client aimed at one trip's own server, for per-trip status queries.
     */
    private fun newAppApiCivicServer(serverInfo: TripServerInfo): AppApiCivicServer {
        return app.newAppApiCivicServer(app, profileManager.profileServerTokenHandler, serverInfo)
    }

    init {
        // coroutineScope suspends until all three launched children finish, so the three refreshes
        // run concurrently but the action completes only when they are all done; a failure in one
        // child cancels the others and is rethrown.
        profileManager.refreshCivicAction = (
            {
                coroutineScope {
                    launch {
                        innerRefreshCustomers()
                    }
                    launch {
                        innerRefreshActiveBookings()
                    }
                    launch {
                        innerRefreshPlannedBookings()
                    }
                }
            }
        )

        // The collector runs on the main thread and clears civic storage on every sign-out
        // emission.
        CoroutineScope(Dispatchers.Main).launch {
            profileManager.signOutUpdates.collect {
                profileCivicStorage.onSignOut()
            }
        }
    }

    /**
     * The map is never changed in place, only replaced, so a collection already returned by
     * civicActiveTrips is a snapshot and does not change afterwards.
     */
    private var activeTrips = persistentMapOf<TripId, CivicActiveTrip>()
    override val customers: List<CivicCustomer> get() = profileCivicStorage.customers
    override val civicPlannedBookings: List<CivicPlannedBooking> get() = profileCivicStorage.plannedBookings
    override val civicActiveTrips: Collection<CivicActiveTrip> get() = activeTrips.values
    /**
     * Searches the values one by one rather than looking up the key, and returns null when no trip
     * has that id.
     */
    override fun getTrip(tripId: TripId): CivicActiveTrip? = civicActiveTrips.find { tripId == it.tripId }
    override fun removeTrip(tripId: TripId) {
        // Removing an id that is not present leaves the map unchanged.
        activeTrips = activeTrips.mutate {
            it.remove(tripId)
        }
    }

    override val civicCustomerUpdates = DefaultFlowPublisher<List<CivicCustomer>>(PublisherType.NoMemory)
    override val civicPlannedBookingUpdates = DefaultFlowPublisher<List<CivicPlannedBooking>>(PublisherType.NoMemory)
    /**
     * Emits one trip per broadcast, so a refresh that returns three trips emits three times; trips
     * that a refresh drops produce no emission.
     */
    override val civicActiveTripUpdates = DefaultFlowPublisher<CivicActiveTrip>(PublisherType.NoMemory)

    internal suspend fun innerRefreshCustomers() {
        AssertThread.ui()
        // Errors are rebuilt with the same type and cause, because the Success payload changes
        // from server objects to model objects.
        val customerAssociationsResult: AppResult<Set<CivicCustomer>> = withContext(Dispatchers.IO) {
            when (val associations = profileCivicServer.getCustomerAssociations()) {
                is AppResult.Success -> AppResult.Success(associations.value.toModel())
                is AppResult.Error -> AppResult.Error(associations.errorType, associations.cause)
            }
        }

        if (customerAssociationsResult is AppResult.Success) {
            // Storage folds the fetched set into its customer list and returns the list that is
            // broadcast.
            civicCustomerUpdates.broadcast(
                profileCivicStorage.updatedCivicCustomers(
                    taxifixCivicCustomers = customerAssociationsResult.value,
                )
            )
        }

        // Called for both outcomes; a failed refresh is only logged under ProfileUpdate, and the
        // caller sees nothing.
        customerAssociationsResult.handleErrorSilently(appLog = appLog, logTag = LogTag.ProfileUpdate)
    }

    /**
     * On success the caller also waits for the analytics event and a full customer refresh before
     * the associated customer is returned.
     */
    override suspend fun addCivicAccount(associationCode: String, serverIdentifier: Int): AppResult<CivicCustomer> {
        val result: AppResult<CivicCustomer> = withContext(Dispatchers.IO) {
            when (val association = profileCivicServer.associate(associationCode, serverIdentifier)) {
                is AppResult.Success -> AppResult.Success(association.value.toModel())
                is AppResult.Error -> AppResult.Error(association.errorType, association.cause)
            }
        }

        if (result is AppResult.Success) {
            onSuccessfulAssociation()
        }

        return result
    }

    /**
     * Same flow as addCivicAccount, but the association is made from a one-time code.
     */
    override suspend fun associateAccountByOtc(otc: String): AppResult<CivicCustomer> {
        val result: AppResult<CivicCustomer> = withContext(Dispatchers.IO) {
            when (val association = profileCivicServer.associateByOtc(otc)) {
                is AppResult.Success -> AppResult.Success(association.value.toModel())
                is AppResult.Error -> AppResult.Error(association.errorType, association.cause)
            }
        }

        if (result is AppResult.Success) {
            onSuccessfulAssociation()
        }

        return result
    }

    private suspend fun onSuccessfulAssociation() {
        analyticsApiService.sendEvent("TaxifixCivicAssociated")
        innerRefreshCustomers()
    }

    /**
     * Needs the main thread; the network call itself moves to IO.
     */
    internal suspend fun innerRefreshPlannedBookings() {
        AssertThread.ui()

        val result: AppResult<List<CivicPlannedBooking>> = withContext(Dispatchers.IO) {
            when (val plannedBookings = profileCivicServer.getPlannedBookings()) {
                is AppResult.Success -> AppResult.Success(plannedBookings.value.map { plannedBooking -> plannedBooking.toModel() })
                is AppResult.Error -> AppResult.Error(plannedBookings.errorType, plannedBookings.cause)
            }
        }

        if (result is AppResult.Success) {
            // Pruning first lets bookings whose cache entry has expired show again. Example: a
            // booking cancelled moments ago that the server still returns is filtered out, and it
            // reappears only on a later refresh after its entry's timer has passed.
            pruneDeletionCache()
            val filtered = result.value.filter {
                deletionCache.containsKey(it.bookingId).not()
            }
            civicPlannedBookingUpdates.broadcast(profileCivicStorage.updatedPlannedBookings(filtered))

        }

        result.handleErrorSilently(appLog = appLog, logTag = LogTag.ProfileUpdate)
    }

    override suspend fun refreshPlannedBookings() {
        innerRefreshPlannedBookings()
    }

    override suspend fun refreshActiveBookings() {
        // runs async
        AssertThread.ui()
        // Checks the thread before handing off to the guarded refresh.
        innerRefreshActiveBookings()
    }

    override suspend fun cancel(plannedBooking: CivicPlannedBooking): AppResult<Unit> {
        val bookingId = plannedBooking.bookingId
        val cancelResult = withContext(Dispatchers.IO) {
            // The kind of booking id decides which cancel endpoint is used.
            when (bookingId) {
                is CivicBookingId.CustomTripId -> {
                    val cancelRequest = plannedBooking.toCancelRequest(customTripId = bookingId)
                    profileCivicServer.cancelCustomTrip(cancelRequest)
                }

                is CivicBookingId.ScheduledTripId -> {
                    val cancelRequest = plannedBooking.toCancelRequest(scheduledTripId = bookingId)
                    profileCivicServer.cancelScheduledTrip(cancelRequest)
                }

                is CivicBookingId.Unknown -> {
                    // Unknown ids never reach the server; the error is reported and a user-facing
                    // error is returned, so nothing is removed locally.
                    appLog.error(
                        subTag = LogSubTagAppError.Manager,
                        throwable = AppLogReportException("trying to cancel unknown trip, this should have been prevented in viewModel:\n$plannedBooking")
                    )
                    AppResult.createErrorUserMessage(message = "App error, unable to cancel this trip. Error has been reported")
                }
            }
        }

        if (cancelResult is AppResult.Success) {
            // The cache entry is added before the local removal, so the next planned-booking
            // refresh filters this booking out even if the server still lists it.
            addToDeletionCache(plannedBooking = plannedBooking)
            val filtered = profileCivicStorage.removePlannedBooking(plannedBooking = plannedBooking)
            civicPlannedBookingUpdates.broadcast(filtered)
            analyticsApiService.sendEvent(event = "TaxifixCivicAssociated")
        }

        return cancelResult
    }

    private val refreshActiveTripsGuard = coroutineGuard(GuardType.SingleAction)
    /**
     * The work runs inside refreshActiveTripsGuard, and the Job that the guard returns is handed
     * back to the caller.
     */
    internal suspend fun innerRefreshActiveBookings(): Job {
        return refreshActiveTripsGuard.launch {
            AssertThread.ui()

            val result: AppResult<List<CivicActiveTrip>> = withContext(Dispatchers.IO) {
                val result = profileCivicServer.getActiveBookings(cloudToken = cloudTokenService.cloudToken)

                when (result) {
                    is AppResult.Success -> AppResult.Success(
                        result.value.map { it.toModel() }
                            .filter { trip ->
                                if (trip.isBookingExpired()) {
                                    appLog.trace(LogSubTagTripUpdate.Civic, "Filtered trip due to age: ${trip.logBasicInfo()}")
                                    false
                                } else {
                                    true
                                }
                            }
                    )

                    is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
                }
            }
            if (result is AppResult.Success) {
                // The whole map is replaced, so trips that the server no longer returns are
                // dropped; if two trips share a tripId, associateBy keeps the last one.
                activeTrips = result.value
                    .associateBy { it.tripId }
                    .toPersistentMap()

                // Every trip in the new map is broadcast, including trips that did not change.
                activeTrips.forEach {
                    civicActiveTripUpdates.broadcast(it.value)
                }
            }

            result.handleErrorSilently(appLog = appLog, logTag = LogTag.ProfileUpdate)
        }
    }

    override suspend fun refreshTripStatus(trip: CivicActiveTrip): CivicActiveTrip {
        // Only replaces an existing entry, so a trip removed in the meantime is not added back,
        // although its updated copy is still returned.
        fun updateMap(trip: CivicActiveTrip): CivicActiveTrip {
            activeTrips = activeTrips.mutate { map ->
                if (map.containsKey(trip.tripId)) {
                    map[trip.tripId] = trip
                }
            }
            return trip
        }


        // The status comes from the trip's own server, looked up by its rsrId.
        val statusResult = innerRefreshTripStatus(serverInfo = trip.central.serverInfo, id = trip.rsrId)
        var result: AppResult<CivicActiveTrip> = when (statusResult) {
            is AppResult.Success -> AppResult.Success(updateMap(trip.copy(tripStateInfo = statusResult.value)))
            is AppResult.Error -> AppResult.Error(statusResult.errorType, statusResult.cause)
        }
        if (result is AppResult.Error) {
            val error = result.errorType
            // The paid copy is returned but not written into activeTrips.
            if (error is ErrorType.Message && error.errorCode == ErrorConfiguration.UNKNOWN_BOOKING_IN_RSR.errorCode) {
                // Booking unknown at the server: report the trip as paid
                result = trip.copy(tripStateInfo = trip.tripStateInfo.copy(bookingState = TripState.BOOKING_PAID)).toAppResult()
            }
        }
        // Every other error returns the trip as it was passed in, so callers get no error signal.
        return when (result) {
            is AppResult.Success -> result.value
            is AppResult.Error -> trip
        }
    }

    /**
     * Replaces the trip state with the one from the push payload. The map is updated only while
     * the trip is still tracked, and nothing is broadcast here.
     */
    override fun onCloudPushUpdateTripStatus(trip: CivicActiveTrip, update: FirebasePushCivicTripStatusDto): CivicActiveTrip {
        val updatedTrip = trip.copy(tripStateInfo = update.tripStatus.toModel())
        activeTrips = activeTrips.mutate { map ->
            if (map.containsKey(trip.tripId)) {
                map[trip.tripId] = updatedTrip
            }
        }
        return updatedTrip
    }

    private suspend fun innerRefreshTripStatus(serverInfo: TripServerInfo, id: Long): AppResult<CivicActiveTripStateInfo> {
        AssertThread.ui()

        return withContext(Dispatchers.IO) {
            // A fresh client is built for each status query.
            when (val status = newAppApiCivicServer(serverInfo = serverInfo).getActiveBookingStatus(rsrId = id)) {
                is AppResult.Success -> AppResult.Success(status.value.toModel())
                is AppResult.Error -> AppResult.Error(status.errorType, status.cause)
            }
        }
    }


    // region Canceled trips delay
    // Cancelled bookings stay hidden from refreshed lists until their entry expires
    private data class DeletedTripCacheEntry(
        val plannedBookingId: CivicBookingId,
        val expiry: Timer = Timer(10000).startTimer()
    ) {
        /**
         * True once the entry's timer has passed, after which pruning drops the entry.
         */
        fun isExpired() = expiry.isTimePassed()
    }
    /**
     * Read and written only by cancel and the planned-booking refresh, each after withContext has
     * returned to the caller's context.
     */
    private val deletionCache = HashMap<CivicBookingId, DeletedTripCacheEntry>() // Do *not* use concurrentHashMap()

    private fun addToDeletionCache(plannedBooking: CivicPlannedBooking) {
        // The timer starts when the entry is created; cancelling the same id again replaces the
        // entry and restarts the timer.
        val element = DeletedTripCacheEntry(plannedBooking.bookingId)
        deletionCache[element.plannedBookingId] = element
    }

    private fun pruneDeletionCache() {
        // filter builds a separate map first, so removing keys does not change the map being
        // iterated and cannot raise ConcurrentModificationException.
        deletionCache.filter { it.value.isExpired() }
            .map { it.key }
            .forEach {
                deletionCache.remove(it)
            }
    }
    // endregion
}
