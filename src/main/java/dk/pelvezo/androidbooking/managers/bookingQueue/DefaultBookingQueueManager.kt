/*
 * Keeps at most one booking-queue number in storage and moves it through its life: asking the
 * server for queue state, enqueuing, getting state changes by polling or pushes, and leaving the
 * queue or dropping the number after a booking. Every change is written with storage.update and
 * announced on queueNumberUpdates, or on queueNumberDeletes just before the number is removed.
 * Server calls run on Dispatchers.IO, while results are applied on the caller's context, which
 * updateStorage requires to be the UI thread. A leave that has not yet succeeded stays as
 * pendingDeleteQueueToken and is retried the next time the manager is constructed.
 */
package dk.pelvezo.androidbooking.managers.bookingQueue

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagBookingBuilder
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagCloudPush
import dk.pelvezo.androidbooking.application.AndroidBookingLifecycleAdapter
import dk.pelvezo.androidbooking.application.CloudTokenService
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.application.injection.ServiceComponent
import dk.pelvezo.androidbooking.configuration.BookingConstants
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.extensions.toDate
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toDisplayTime
import dk.pelvezo.androidbooking.manager.coroutines.ScheduledCheckStateTimer
import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.managers.bookingQueue.model.BookingQueueData
import dk.pelvezo.androidbooking.managers.bookingQueue.model.BookingQueueNumberData
import dk.pelvezo.androidbooking.managers.bookingQueue.model.CurrentQueueState
import dk.pelvezo.androidbooking.managers.bookingQueue.model.QueueNumberState
import dk.pelvezo.androidbooking.managers.bookingQueue.model.toQueueNumberState
import dk.pelvezo.androidbooking.managers.bookingQueue.model.toQueueNumberStateForceReady
import dk.pelvezo.androidbooking.managers.bookingbuilder.helper.TaxifixBusinessForBookingFlow
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.model.handleErrorSilently
import dk.pelvezo.androidbooking.managers.model.isErrorConfiguration
import dk.pelvezo.androidbooking.managers.publisher.DefaultFlowPublisher
import dk.pelvezo.androidbooking.managers.publisher.PublisherType
import dk.pelvezo.androidbooking.managers.trip.mapper.ProductDtoToModelMapper
import dk.pelvezo.androidbooking.mapper.GpsLocationMapper
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.model.trip.TripInterval
import dk.pelvezo.androidbooking.server.ErrorConfiguration
import dk.pelvezo.androidbooking.server.booking.apimodel.push.FirebasePushQueueNumberDto
import dk.pelvezo.androidbooking.server.booking.apimodel.push.FirebasePushQueueNumberImminentExpiryDto
import dk.pelvezo.androidbooking.server.bookingQueue.apimodel.QueueNumberStateInfoAppDto
import dk.pelvezo.androidbooking.server.bookingQueue.apimodel.checkQueueNumberState.CheckQueueNumberStateResponse
import dk.pelvezo.androidbooking.server.bookingQueue.apimodel.enqueue.EnqueueRequest
import dk.pelvezo.androidbooking.server.bookingQueue.apimodel.queuestate.CurrentQueueStateRequest
import dk.pelvezo.androidbooking.server.error.retryEvaluatorOnNetworkErrorBackgroundAllErrors
import dk.pelvezo.androidbooking.server.profile.ProfileServerTokenHandler
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLayerForImmutable
import dk.pelvezo.androidbooking.util.AssertThread
import dk.pelvezo.androidbooking.util.coroutines.LifecycleCoroutineScope2
import dk.pelvezo.util.isCetTimestampOlderThan

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * cloudTokenService and appLog default to the instances on app, so only app, the profile token
 * handler and the storage layer must be passed. Storage holds both queueNumberData and
 * pendingDeleteQueueToken and is read again on each call rather than cached in fields.
 */
class DefaultBookingQueueManager(
    val app: ServiceComponent,
    private val profileServerTokenHandler: ProfileServerTokenHandler,
    private val storage: StorageLayerForImmutable<BookingQueueData>,
    private val cloudTokenService: CloudTokenService = app.cloudTokenService,
    private val appLog: AppLog = app.appLog
) : BookingQueueManager {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this block runs
     * before queueNumberUpdates, queueNumberDeletes and scheduledCheckState are initialized and
     * must not use them; the leave retry below only launches a coroutine and writes storage.
     */
    init {
        app.registerMainActivityLifeCycleListener(AndroidBookingActivityListener())
        // A pending leave from an earlier run is retried with userInitiated false if it is not
        // very old. innerCallLeaveQueue clears the pending entry only on success, so a failed
        // retry is tried again at the next construction. A very old entry is dropped without any
        // server call.
        storage.getInstance().pendingDeleteQueueToken?.let {
            if (!it.isVeryOld()) {
                innerCallLeaveQueue(it, false)
            } else {
                storage.update {
                    it.copy(pendingDeleteQueueToken = null)
                }
            }
        }
    }

    /**
     * Receives the new state after enqueue, after every stored state update from polling or
     * pushes, after a server-side expiry, and again on activity resume.
     */
    override val queueNumberUpdates: DefaultFlowPublisher<QueueNumberState> =
        DefaultFlowPublisher(PublisherType.NoMemory)
    /**
     * Receives the state of a queue number right before it is removed from storage, whichever path
     * removes it.
     */
    override val queueNumberDeletes: DefaultFlowPublisher<QueueNumberState> =
        DefaultFlowPublisher(PublisherType.NoMemory)

    /**
     * Both conditions must hold. With an expiry time, the first condition compares expiryTime
     * against maxDurationAwayForShowExpiredQueueNumber; without one it is just
     * isExpiredFromServer. So a number with no expiry time that the server has not expired is
     * never very old, however stale its refresh time.
     */
    fun BookingQueueNumberData.isVeryOld(): Boolean {
        val isOldExpired: Boolean = expiryTime?.let {
            it.isCetTimestampOlderThan(duration = -BookingConstants.Gui.maxDurationAwayForShowExpiredQueueNumber)
        } ?: isExpiredFromServer // fallback if missing expire time but has special ErrorCode for expired token

        // The refresh timestamp must also be past a second, separate limit, so a recently
        // refreshed number is kept even if its expiry is long past.
        return isOldExpired && timestampOfRefresh.isCetTimestampOlderThan(duration = -BookingConstants.Gui.maxDurationAwayForShowExpiredQueueNumberWithoutExpiryDate)
    }

    /**
     * Removes a very old number without moving it to pending delete, so no leave call is made, and
     * broadcasts its deletion. It then reads storage again, so it returns null after a removal,
     * the surviving number's state otherwise, and null when nothing was stored.
     */
    override fun onAppStartGetAndClearVeryOldExpiredQueueNumber(): QueueNumberState? {
        val data = storage.getInstance().queueNumberData
        if (data?.isVeryOld() == true) {
            appLog.trace(
                LogSubTagBookingBuilder.Queue,
                "Deleting QueueToken on appStart as it is old: ${data.expiryTimeLocal}"
            )
            updateStorageDeleteQueueNumber(false)
        }

        return storage.getInstance().queueNumberData?.toQueueNumberState()
    }

    override val hasNonExpiredQueueTokenWhichUserHasWaitedFor: Boolean
        get() = getCurrentQueueData()?.isNonExpiredQueueTokenWhichUserHasWaitedFor() == true

    /**
     * An expired number is handed to leaveQueue, which removes it locally or also asks the server
     * to drop it. The returned value is still computed from the data read before leaving, so it
     * describes the number as it was.
     */
    override fun onAppStartCheckHasNonExpiredQueueTokenWhichUserHasWaitedFor(): Boolean {
        val data = getCurrentQueueData() ?: return false

        if (data.isExpired() || data.isExpiredFromServer) {
            leaveQueue(queueNumberState = data.toQueueNumberState(), userInitiated = false)
        }

        return data.isNonExpiredQueueTokenWhichUserHasWaitedFor()
    }

    override fun isEnqueuedOrReady(): Boolean {
        return getCurrentQueueData() != null
    }

    private fun getCurrentQueueData(): BookingQueueNumberData? {
        return storage.getInstance().queueNumberData
    }

    override val currentQueueNumberState: QueueNumberState?
        get() = getCurrentQueueData()?.toQueueNumberState()

    /**
     * A new server client is built for every call from the central's serverInfo, so each request
     * goes to the server of the central passed in.
     */
    private fun newBookingQueueServer(central: RoutingCentralInfo) =
        app.newBookingQueueServer(app, profileServerTokenHandler, central.serverInfo)

    override fun isQueueNumberExpired(): Boolean {
        return storage.getInstance().queueNumberData?.isExpired() == true
    }

    /**
     * Clears whether or not the number is expired; a number that is not expired only causes a
     * warning. Unlike updateStorageDeleteQueueNumber it leaves pendingDeleteQueueToken untouched
     * and makes no server call, and the delete broadcast happens only when a number was stored.
     */
    override fun clearExpiredQueueNumber() {
        if (getCurrentQueueData()?.isExpired() != true) {
            appLog.warn(
                LogSubTagBookingBuilder.Queue,
                "QueueNumber not state expired on clear: current state ${getCurrentQueueData()?.isExpired()}\n${getCurrentQueueData()}"
            )
        }
        getCurrentQueueData()?.let {
            queueNumberDeletes.broadcast(it.toQueueNumberState())
        }
        storage.update {
            it.copy(queueNumberData = null)
        }
    }

    /**
     * The request may enqueue automatically. When the server returns a token, the number is stored
     * at once with userHasWaitedInQueue false and reported as AvailableForBooking, forced ready,
     * and no update is broadcast. Without a token, only the estimated wait and the count of
     * bookings ahead are returned and storage is not touched. An already stored number only causes
     * a warning and is replaced if a token comes back.
     */
    override suspend fun currentQueueState(
        central: RoutingCentralInfo,
        pickupAddress: TripBookingAddress,
        businessAccount: TaxifixBusinessForBookingFlow?
    ): AppResult<CurrentQueueState> {
        getCurrentQueueData()?.also {
            appLog.warn(
                LogSubTagBookingBuilder.Queue,
                (AppLogReportException("currentQueueState called when we already had a token $it"))
            )
        }
        // Only the server call runs on Dispatchers.IO; the let below runs back on the caller's
        // dispatcher after withContext returns, which matters because updateStorage asserts the UI
        // thread.
        return withContext(Dispatchers.IO) {
            newBookingQueueServer(central).currentQueueState(
                createCurrentQueueStateWithAutoEnqueueRequest(
                    central,
                    pickupAddress
                )
            )
        }
            .let {
                when (it) {
                    is AppResult.Success -> {
                        val queueToken = it.value.bookingQueueToken
                        if (queueToken != null) {
                            convertResponseToBookingQueueData(
                                userHasWaitedInQueue = false,
                                central = central,
                                pickupAddress = pickupAddress,
                                businessAccount = businessAccount,
                                bookingQueueToken = queueToken,
                                stateInfo = it.value.stateInfo,
                                queueId = null
                            ).also {
                                updateStorage(it)
                            }.let {
                                AppResult.Success(CurrentQueueState.AvailableForBooking(it.toQueueNumberStateForceReady(appLog)))
                            }
                        } else {
                            // The estimate is mapped only when the server sent one; otherwise the
                            // Queue state carries null for it.
                            AppResult.Success(CurrentQueueState.Queue(
                                it.value.stateInfo.estimatedWait?.let { with(ProductDtoToModelMapper) { it.toModel() } },
                                it.value.stateInfo.numberOfBookingsAheadOfCurrent
                            ))
                        }
                    }
                    is AppResult.Error -> AppResult.Error(it.errorType, it.cause)
                }
            }
    }

    /**
     * Stores the new number with userHasWaitedInQueue true and the server's queueId, which
     * onCloudPush and the imminent-expiry push match against, then broadcasts its state. An error
     * is passed through with its type and cause, and nothing is stored.
     */
    override suspend fun enqueue(
        central: RoutingCentralInfo,
        pickupAddress: TripBookingAddress,
        businessAccount: TaxifixBusinessForBookingFlow?
    ): AppResult<QueueNumberState> {
        return withContext(Dispatchers.IO) {
            newBookingQueueServer(central).enqueue(
                createEnqueueRequest(central, pickupAddress)
            )
        }
            .let {
                when (it) {
                    is AppResult.Success -> {
                        convertResponseToBookingQueueData(
                            userHasWaitedInQueue = true,
                            central = central,
                            pickupAddress = pickupAddress,
                            businessAccount = businessAccount,
                            bookingQueueToken = it.value.bookingQueueToken,
                            stateInfo = it.value.stateInfo,
                            queueId = it.value.queueId
                        ).also {
                            updateStorage(it)
                        }.let {
                            val queueState = it.toQueueNumberState()
                            queueNumberUpdates.broadcast(queueState)
                            AppResult.Success(queueState)
                        }
                    }
                    is AppResult.Error -> AppResult.Error(it.errorType, it.cause)
                }
            }
    }

    /**
     * Built from createEnqueueRequest so both requests share the central id, pickup location and
     * debug fields; the device token is not carried over.
     */
    private fun createCurrentQueueStateWithAutoEnqueueRequest(
        central: RoutingCentralInfo,
        pickupAddress: TripBookingAddress
    ): CurrentQueueStateRequest {
        return createEnqueueRequest(
            central,
            pickupAddress
        )
            .let {
                CurrentQueueStateRequest(
                    centralIdentifier = it.centralIdentifier,
                    pickupLocation = it.pickupLocation,

                    debugForceQueueStateActive = it.debugForceQueueStateActive,
                    debugForceExpiry = it.debugForceExpiry,
                    debugMinimumWaitingTime = it.debugMinimumWaitingTime
                )
            }
    }

    /**
     * deviceToken is whatever cloudTokenService holds, which can be null when there is no cloud
     * token. Each debug field is sent only when DEBUG_QUEUE_ENABLED is set and is null otherwise.
     */
    private fun createEnqueueRequest(
        central: RoutingCentralInfo,
        pickupAddress: TripBookingAddress
    ): EnqueueRequest {
        return EnqueueRequest(
            centralIdentifier = central.id, // never null for BookingQueue, no need for .toString
            pickupLocation = pickupAddress.location.let { with(GpsLocationMapper) { it.toDto() } },
            deviceToken = cloudTokenService.cloudToken,

            debugForceQueueStateActive = if (DEBUG.DEBUG_QUEUE_ENABLED) DEBUG.DEBUG_QUEUE_FORCE_STATE_ACTIVE else null,
            debugForceExpiry = if (DEBUG.DEBUG_QUEUE_ENABLED) DEBUG.DEBUG_QUEUE_FORCE_EXPIRY else null,
            debugMinimumWaitingTime = if (DEBUG.DEBUG_QUEUE_ENABLED) DEBUG.DEBUG_QUEUE_MIN_WAIT else null
        )
    }

    /**
     * Keeps every identity field of the stored number (waited flag, central, address, business
     * account, token, queueId) and takes only the state fields from the response, with the stored
     * estimate as fallback.
     */
    private fun convertResponseUpdateBookingQueueData(
        original: BookingQueueNumberData,
        stateInfo: QueueNumberStateInfoAppDto?
    ): BookingQueueNumberData {
        return convertResponseToBookingQueueData(
            original.userHasWaitedInQueue,
            original.central,
            original.pickupAddress,
            original.businessAccount,
            original.bookingQueueToken,
            stateInfo,
            original.queueId,
            original.estimatedWait
        )
    }

    /**
     * Derives the state fields from stateInfo. Examples: readyToBook true gives ready and not
     * expired; readyToBook false with an expiry time gives not ready and isExpiredFromServer true;
     * readyToBook false without an expiry time gives a waiting number, neither ready nor expired.
     * A null stateInfo gives not ready, not expired, a null expiry and count, and
     * prevEstimatedWait as the estimate.
     */
    private fun convertResponseToBookingQueueData(
        userHasWaitedInQueue: Boolean,
        central: RoutingCentralInfo,
        pickupAddress: TripBookingAddress,
        businessAccount: TaxifixBusinessForBookingFlow?,
        bookingQueueToken: String,
        stateInfo: QueueNumberStateInfoAppDto?,
        queueId: Long?,
        prevEstimatedWait: TripInterval? = null
    ): BookingQueueNumberData {

        return BookingQueueNumberData(
            userHasWaitedInQueue = userHasWaitedInQueue,
            central = central,
            pickupAddress = pickupAddress,
            businessAccount = businessAccount,
            bookingQueueToken = bookingQueueToken,
            queueId = queueId,
            isReadyForBooking = stateInfo?.readyToBook ?: false,
            expiryTime = stateInfo?.expiryTime?.toEpoch(),
            isExpiredFromServer = stateInfo != null && stateInfo.readyToBook == false && stateInfo.expiryTime != null,
            // Keep the previous estimate when the response has none
            estimatedWait = stateInfo?.estimatedWait?.let { with(ProductDtoToModelMapper) { it.toModel() } }
                ?: prevEstimatedWait,
            numberOfBookingsAheadOfCurrent = stateInfo?.numberOfBookingsAheadOfCurrent
        )
    }

    /**
     * Overwrites only queueNumberData and leaves pendingDeleteQueueToken as it is. AssertThread.ui
     * requires callers such as currentQueueState and enqueue to be resumed on the UI thread.
     */
    private fun updateStorage(bookingQueueData: BookingQueueNumberData) {
        appLog.debug(
            LogSubTagBookingBuilder.Queue,
            "Saving token ${bookingQueueData.bookingQueueToken}"
        )
        AssertThread.ui()
        storage.update {
            it.copy(queueNumberData = bookingQueueData)
        }
    }

    /**
     * Uses only the token and central of the given data. verifyData re-reads storage, so the state
     * that gets merged is whatever is stored at that moment.
     */
    override suspend fun checkQueueNumberState(queueData: BookingQueueNumberData): AppResult<QueueNumberState> {
        return checkQueueNumberState(queueData.bookingQueueToken, queueData.central)
    }

    /**
     * Flow: verify the stored data, ask the server, discard the answer if the stored token changed
     * in the meantime, merge and broadcast the new state, and finally turn a QUEUE_NUMBER_EXPIRED
     * error for the still current token into a successful expired state. Missing or mismatching
     * stored data throws IllegalStateException before any network call.
     */
    override suspend fun checkQueueNumberState(
        bookingQueueToken: String,
        central: RoutingCentralInfo
    ): AppResult<QueueNumberState> {
        val data = verifyData(central, bookingQueueToken)

        appLog.debug(LogSubTagBookingBuilder.Queue, "CheckState QueueNumber")
        return withContext(Dispatchers.IO) {
            newBookingQueueServer(central).checkQueueNumberState(
                bookingQueueToken,
                cloudTokenService.cloudToken
            )
        }
            .let { result: AppResult<CheckQueueNumberStateResponse> ->
                when (result) {
                    is AppResult.Success -> {
                        val dataCopy = getCurrentQueueData()
                        // Storage is read again because the number may have been replaced or
                        // removed while the request ran; a mismatch also covers the case where
                        // nothing is stored any more.
                        if (dataCopy?.bookingQueueToken != bookingQueueToken) {
                            // Very very slow service check checkState resultet exactly as user started a new enqueue
                            // tell no one, no crashlystics, and ignore it
                            appLog.warn(
                                LogSubTagBookingBuilder.Queue,
                                "Incorrect token after checkState, is this a very slow query with result after user starting new enqueue? And/Or are wi missing a stopTracking somewhere? CurrentData: ${dataCopy?.bookingQueueToken}, checkState of: $bookingQueueToken"
                            )

                            AppResult.createSilentInternalError()
                        } else {
                            AppResult.Success(result.value)
                        }
                    }
                    is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
                }
            }
            .let {
                when (it) {
                    is AppResult.Success -> {
                        appLog.debug(
                            LogSubTagBookingBuilder.Queue,
                            "Saving updated data for queueId: ${data.queueId}"
                        )
                        // The merge starts from data captured before the request, so the identity
                        // fields come from the number that was checked; updateQueueDataStorage
                        // writes it and broadcasts.
                        AppResult.Success(updateQueueDataStorage(data, it.value.stateInfo))
                    }
                    is AppResult.Error -> AppResult.Error(it.errorType, it.cause)
                }
            }
            .let {
                when {
                    // The token check keeps an expiry answer for a number that has since been
                    // replaced or removed from being written; in that case the error is returned
                    // unchanged.
                    it.isErrorConfiguration(ErrorConfiguration.QUEUE_NUMBER_EXPIRED) &&
                        getCurrentQueueData()?.bookingQueueToken == bookingQueueToken -> {
                        appLog.debug(
                            LogSubTagBookingBuilder.Queue,
                            "QueueToken expired from server $bookingQueueToken"
                        )
                        // Marks the pre-request data as expired from server. leaveQueue and the
                        // scheduler then skip the server for this number, and isVeryOld can use
                        // the flag when the expiry time is missing.
                        val updatedData = data.copy(isExpiredFromServer = true)
                        storage.update {
                            it.copy(queueNumberData = updatedData)
                        }
                        val queueState = updatedData.toQueueNumberState()
                        queueNumberUpdates.broadcast(queueState)
                        AppResult.Success(queueState)
                    }
                    else -> it
                }
            }
    }

    /**
     * A push is applied only when its queueId equals the stored number's queueId. The stored data
     * is then merged with the pushed state, saved and broadcast; any other push is logged and
     * ignored.
     */
    override fun onCloudPush(data: FirebasePushQueueNumberDto) {
        var currentData = getCurrentQueueData()
        val orgData = currentData

        val readyToBook = data.stateInfo.readyToBook
        val pushedIsNotQueueIdAnymore = data.queueId != currentData?.queueId

        if (!pushedIsNotQueueIdAnymore) {
            appLog.debug(LogSubTagBookingBuilder.Queue,
                "Saving updated data for queueId ${data.queueId} from cloud push, readyToBook=${readyToBook}\nPushed data: $data"
            )  { logCrashlytics() }
            updateQueueDataStorage(currentData!!, data.stateInfo)
            // Re-read only so the debug log below can show the stored data after the update next
            // to the original.
            currentData = getCurrentQueueData()
        } else {
            appLog.info(LogSubTagBookingBuilder.Queue,
                "Received cloud push for queueId which is no longer current, ignoring it: ${data.queueId}, current: ${currentData?.queueId}\nPushed data: $data" ) {
                logCrashlytics()
            }
        }

        // Diagnostics only, skipped unless LOG_DEBUG is set; the isExpired line applies the same
        // rule as convertResponseToBookingQueueData.
        if (DEBUG.LOG_DEBUG) {
            appLog.debug(
                LogSubTagCloudPush.Queue,
                """Cloud push queueId ${data.queueId}
                  |Push data expiry: ${data.stateInfo.expiryTime?.toLocalDateTime()?.toDisplayTime(app)}
                  |Ready: $readyToBook
                  |isExpired: ${!readyToBook && data.stateInfo.expiryTime != null }
                  |
                  |Local data on disk after update:
                  |isReadyForBooking: ${currentData?.isReadyForBooking}
                  |expiryTime: ${currentData?.expiryTime?.toDate()?.toDisplayTime(app)}
                  |isExpiredFromServer: ${currentData?.isExpiredFromServer}
                  |
                  |Org data on disk:
                  |isReadyForBooking: ${orgData?.isReadyForBooking}
                  |expiryTime: ${orgData?.expiryTime?.toDate()?.toDisplayTime(app)}
                  |isExpiredFromServer: ${orgData?.isExpiredFromServer}
                  |""".trimMargin()
            )
        }
    }

    /**
     * The push carries only the queueId, so the current queue number's state (ready, its expiry
     * time, or expired) is checked with the server; checkQueueNumberState stores and broadcasts it,
     * so the banner and the notification show the number close to expiry (or expired). Pushes for
     * another queueId are logged and dropped.
     */
    override fun onCloudPushImminentExpiry(data: FirebasePushQueueNumberImminentExpiryDto) {
        val currentData = getCurrentQueueData()
        if (currentData != null && data.queueId == currentData.queueId) {
            appLog.debug(LogSubTagCloudPush.Queue, "Cloud push imminent expiry for queueId ${data.queueId}")
            // Launched on Dispatchers.Main so that checkQueueNumberState applies its result there;
            // this scope is not tied to any lifecycle.
            CoroutineScope(Dispatchers.Main).launch {
                val latestData = getCurrentQueueData()
                // The number may have been replaced or left by the time the coroutine runs. Token
                // and central are the two fields verifyData checks, so the check is skipped when
                // either differs instead of letting verifyData throw.
                if (latestData?.bookingQueueToken != currentData.bookingQueueToken ||
                    latestData?.central != currentData.central
                ) {
                    return@launch
                }
                // Errors, including the silent internal error for a token that changed during the
                // request, are only logged.
                checkQueueNumberState(currentData).handleErrorSilently(appLog, LogSubTagBookingBuilder.Queue)
            }
        } else {
            appLog.info(LogSubTagBookingBuilder.Queue,
                "Received imminent expiry cloud push for queueId which is no longer current, ignoring it: ${data.queueId}, current: ${currentData?.queueId}")
        }
    }

    /**
     * Shared by state checks and pushes: merges stateInfo into the given data, overwrites
     * queueNumberData, broadcasts the new state and returns it.
     */
    private fun updateQueueDataStorage(
        currentData: BookingQueueNumberData,
        stateInfo: QueueNumberStateInfoAppDto
    ): QueueNumberState {
        convertResponseUpdateBookingQueueData(
            original = currentData,
            stateInfo = stateInfo
        )
            .also { updatedData ->
                storage.update {
                    it.copy(queueNumberData = updatedData)
                }
            }
            .let {
                val queueState = it.toQueueNumberState()
                appLog.debug(
                    LogSubTagBookingBuilder.Queue,
                    "Broadcasting update isReady=${currentData.isReadyForBooking}"
                )
                queueNumberUpdates.broadcast(queueState)
                return queueState
            }
    }

    /**
     * Returns the stored data when it matches. It throws the same IllegalStateException when
     * nothing is stored and when the central or token differs, so callers that expect a possible
     * mismatch must check first.
     */
    private fun verifyData(
        central: RoutingCentralInfo,
        bookingQueueToken: String
    ): BookingQueueNumberData {
        // The stored queue number must match the given central and token
        getCurrentQueueData()?.also {
            if (central != it.central || bookingQueueToken != it.bookingQueueToken) {
                throw IllegalStateException("Mismatching data and argument bookingQueueToken and central")
            }
            return it
        }

        throw IllegalStateException("Mismatching data and argument bookingQueueToken and central")
    }

    /**
     * With nothing stored, this returns without the mismatch warning that
     * whenCorrectBookingQueueToken would log. The action works on the stored data, not on
     * queueNumberState, except for the isExpired check.
     */
    override fun leaveQueue(queueNumberState: QueueNumberState, userInitiated: Boolean) {
        if (getCurrentQueueData() == null) {
            return
        }

        val bookingQueueToken = queueNumberState.bookingQueueToken

        whenCorrectBookingQueueToken(bookingQueueToken, "leaveQueue") {
            // The server is asked only when the user is logged in and the server has not already
            // expired the number; otherwise the number is removed locally with no pending-delete
            // entry.
            if (!it.isExpiredFromServer && profileServerTokenHandler.isLoggedIn) {
                // Avoid delete items we already know is expired
                if (!queueNumberState.isExpired()) {
                    // Moving the number to pending delete before the call lets init retry the
                    // leave at the next construction if this call never succeeds.
                    updateStorageDeleteQueueNumber(true)
                }

                appLog.debug(
                    LogSubTagBookingBuilder.Queue,
                    "LeaveQueue, deleting token $bookingQueueToken"
                )
                innerCallLeaveQueue(it, userInitiated)
            } else {
                updateStorageDeleteQueueNumber(false)

                appLog.debug(
                    LogSubTagBookingBuilder.Queue,
                    "LeaveQueue, already expired from server, so not calling server for token $bookingQueueToken"
                )
            }
        }
    }

    /**
     * Fire-and-forget: the leave runs on Dispatchers.IO inside the background retry evaluator, in
     * a scope that outlives the caller. Only success clears pendingDeleteQueueToken; a final
     * failure leaves it for the next construction.
     */
    private fun innerCallLeaveQueue(
        currentData: BookingQueueNumberData,
        userInitiated: Boolean
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                retryEvaluatorOnNetworkErrorBackgroundAllErrors.executeAppResultWithRetries {
                    newBookingQueueServer(currentData.central).leaveQueue(
                        currentData.bookingQueueToken,
                        userInitiated
                    )
                }
            }
                .let {
                    if (it is AppResult.Success) {
                        // Clears whatever pending entry is stored at that moment, whether or not
                        // it is the one for this token.
                        storage.update {
                            it.copy(pendingDeleteQueueToken = null)
                        }
                    }
                    // Ignore result, we cant do anything else anyway
                    it.handleErrorSilently(
                        appLog,
                        LogSubTagBookingBuilder.Queue
                    )
                }
        }
    }

    /**
     * A booking made with the current token removes the number locally and clears any
     * pending-delete entry, with no leave call sent. A different token is ignored with a warning.
     */
    override fun onCreateBookingSuccess(bookingQueueToken: String) {
        whenCorrectBookingQueueToken(bookingQueueToken, "onCreateBookingSuccess") {
            appLog.debug(
                LogSubTagBookingBuilder.Queue,
                "Finished booking with bookingQueueToken, deleting it, $bookingQueueToken"
            )
            updateStorageDeleteQueueNumber(false)
        }
    }

    /**
     * Does nothing when nothing is stored. The deletion is broadcast before the write. With
     * moveToPendingDelete true, the removed data becomes the pending entry that init retries; with
     * false, any existing pending entry is cleared as well.
     */
    private fun updateStorageDeleteQueueNumber(moveToPendingDelete: Boolean) {
        getCurrentQueueData()?.let { currentData ->
            queueNumberDeletes.broadcast(currentData.toQueueNumberState())
            storage.update {
                it.copy(
                    queueNumberData = null,
                    pendingDeleteQueueToken = if (moveToPendingDelete) currentData else null
                )
            }
        }
    }

    /**
     * Does nothing without a stored number. A number the user did not wait for is dropped locally
     * without a server call when logged out; when logged in, leaveQueue decides whether the server
     * is asked.
     */
    override fun appStartCheckState(activityLifecycleScope: LifecycleCoroutineScope2) {
        getCurrentQueueData()?.also {
            if (it.userHasWaitedInQueue) {
                // Run 'checkState' immediately for a queue the user has waited in
                startTrackingQueueNumberWithAutoStop(activityLifecycleScope, runImmediately = true)
            } else if (!profileServerTokenHandler.isLoggedIn) {
                updateStorageDeleteQueueNumber(false)
            } else { // if logged in
                // Our leaveQueue function will avoid call server if already expired from server
                leaveQueue(it.toQueueNumberState(), false)
            }
        }
    }

    override fun startTrackingQueueNumberWithAutoStop(
        activityLifecycleScope: LifecycleCoroutineScope2,
        runImmediately: Boolean
    ) {
        // Start and stop both go to the same QueueScheduledCheckStateTimer instance.
        scheduledCheckState.start(activityLifecycleScope, runImmediately)
    }

    override fun stopTrackingQueueNumber() {
        scheduledCheckState.stop()
    }

    /**
     * Runs action with the stored data only when its token equals the incoming one. With nothing
     * stored or a different token, it logs a warning naming contextInfo and does nothing else.
     */
    private fun whenCorrectBookingQueueToken(
        bookingQueueToken: String?,
        contextInfo: String,
        action: (BookingQueueNumberData) -> Unit
    ) {
        getCurrentQueueData()?.also {
            if (it.bookingQueueToken == bookingQueueToken) {
                action(it)
                return
            }
        }
        val currentData = getCurrentQueueData()
        appLog.warn(
            LogSubTagBookingBuilder.Queue,
            "$contextInfo with different bookingQueueToken. Ignored. CurrentData: ${currentData?.bookingQueueToken}, incoming: $bookingQueueToken"
        )
    }

    private val scheduledCheckState = QueueScheduledCheckStateTimer()

    /**
     * Supplies the delay, the check and the auto-stop rule to ScheduledCheckStateTimer.
     */
    private inner class QueueScheduledCheckStateTimer : ScheduledCheckStateTimer() {
        override fun checkStateDelay(): Long {
            // A debug flag overrides the delay. Otherwise getDelayBetweenCheckStateQueueNumber is
            // told whether a cloud token exists, so devices that can receive pushes can get a
            // different interval.
            val delay = if (DEBUG.DEBUG_FREQUENT_QUEUE_CHECK_STATE) {
                DEBUG.DEBUG_FREQUENT_QUEUE_CHECK_STATE_DURATION
            } else {
                BookingConstants.ServerFrequency.getDelayBetweenCheckStateQueueNumber(
                    cloudTokenService.cloudToken != null
                )
            }
            appLog.trace(
                LogSubTagBookingBuilder.Queue,
                "Schedule CheckState QueueNumber, delaying $delay ms"
            )
            return delay
        }

        // Stop conditions are signalled by throwing CancellationException: logged out, expired
        // from server or very old, and a check that returns Ready. Other results, errors included,
        // are logged silently and polling goes on.
        override suspend fun executeCheckState() {
            val data = getCurrentQueueData()
            if (data != null) {
                appLog.trace(
                    LogSubTagBookingBuilder.Queue,
                    "Executing scheduled checkState of QueueNumber"
                )
                if (!profileServerTokenHandler.isLoggedIn) {
                    throw CancellationException("Not logged in")
                } else if (data.isExpiredFromServer || data.isVeryOld()) {
                    appLog.trace(
                        LogSubTagBookingBuilder.Queue,
                        "scheduledCheckState skipped, very old token"
                    )
                    throw CancellationException("Old")
                } else {
                    val result = checkQueueNumberState(data)
                    val readyState = result is AppResult.Success && result.value is QueueNumberState.Ready
                    if (readyState) {
                        throw CancellationException("Stopping scheduler, queue ready")
                    }

                    result.handleErrorSilently(appLog, LogSubTagBookingBuilder.Queue)
                }
            } else {
                // Missing data is reported as an error with a toast instead of throwing;
                // autoStopSchedulerAfterCheckState then returns true because nothing is stored.
                appLog.error(
                    LogSubTagBookingBuilder.Queue,
                    "scheduledCheckState but no currentQueueData"
                ) { toast() }
            }
        }

        override fun autoStopSchedulerAfterCheckState(): Boolean {
            // Stop tracking once no queue number is stored
            return !isEnqueuedOrReady()
        }
    }

    /**
     * Registered in init. On every activity resume it repeats the stored state on
     * queueNumberUpdates, but only for numbers the user waited for, so a number taken straight
     * from currentQueueState is not announced again.
     */
    inner class AndroidBookingActivityListener : AndroidBookingLifecycleAdapter() {
        override fun onActivityResumed(act: ActComponent) {

            // Re-broadcast the last stored state on resume
            getCurrentQueueData()?.let {
                if (it.userHasWaitedInQueue) {
                    queueNumberUpdates.broadcast(it.toQueueNumberState())
                }
            }
        }
    }
}
