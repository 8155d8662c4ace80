/*
 * Keeps the signed-in profile's trip receipts in a storage singleton, syncs them with the profile
 * receipt server and broadcasts changes to subscribers. Reads go straight to the current stored
 * instance. Writes call the server on an IO dispatcher first, then update storage, then broadcast
 * the full receipt set, plus the single trip for ratings. Fetches are incremental from the newest
 * stored create timestamp unless a full fetch is forced or the last full fetch is over four weeks
 * old. Sign-in and sign-out events from the profile manager reset the flags and stored data.
 */
package dk.pelvezo.androidbooking.managers.profileTrip

import android.text.format.DateUtils
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagProfileUpdate
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.ServiceLegacyComponent
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripKey
import dk.pelvezo.androidbooking.managers.finishedTrip.mapper.toDtoForImportLegacyTrips
import dk.pelvezo.androidbooking.managers.model.AppInternalRetryException
import dk.pelvezo.androidbooking.managers.model.getOrThrow
import dk.pelvezo.androidbooking.managers.profile.ProfileManagerExtended
import dk.pelvezo.androidbooking.managers.profileTrip.mapper.toModel
import dk.pelvezo.androidbooking.managers.profileTrip.model.ProfileTrip
import dk.pelvezo.androidbooking.managers.profileTrip.model.ProfileTripsData
import dk.pelvezo.androidbooking.managers.publisher.DefaultFlowPublisher
import dk.pelvezo.androidbooking.managers.publisher.PublisherType
import dk.pelvezo.androidbooking.model.trip.FinishedTrip
import dk.pelvezo.androidbooking.model.trip.TripRating
import dk.pelvezo.androidbooking.server.ErrorConfiguration
import dk.pelvezo.androidbooking.server.error.ErrorService
import dk.pelvezo.androidbooking.server.error.RetryOnErrorEvaluator
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLayerForSingleton
import dk.pelvezo.androidbooking.util.AssertThread
import dk.pelvezo.androidbooking.util.coroutines.BnrDispatchers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Constructing an instance registers the refresh action on profileManager and starts the sign-in
 * and sign-out collectors.
 */
internal class DefaultProfileTripManager(
    private val app: ServiceLegacyComponent,
    private val storage: StorageLayerForSingleton<ProfileTripsData>,
    private val profileManager: ProfileManagerExtended,
    private val appLog: AppLog = app.appLog,
) : ProfileTripManager {

    /**
     * receiptUpdates carries the full receipt set after a change, or an empty set while an import
     * or post-sign-in fetch is pending; singleReceiptUpdates carries one changed trip.
     */
    override val receiptUpdates = DefaultFlowPublisher<Set<ProfileTrip>>(PublisherType.NoMemory)
    override val singleReceiptUpdates = DefaultFlowPublisher<ProfileTrip>(PublisherType.NoMemory)

    override val keys: Set<Long> get() = data.getKeys()
    override val receipts: Set<ProfileTrip> get() = data.receipts

    override fun get(key: Long) = data.getReceiptById(key)
    override fun get(key: FinishedTripKey.ProfileTripKey) = data.getReceiptById(id = key.id)

    /**
     * Re-read on every access, so keys, receipts and get always reflect the latest stored
     * instance, including after an update.
     */
    private val data get() = storage.getInstance()

    /**
     * Retries only on the three internal server error codes, with a 5000 ms delay between
     * attempts; used for the import upload.
     */
    internal val profileTripRetryEvaluator = RetryOnErrorEvaluator(
        maxRetries = 5,
        delayOnErrorMs = 5_000,
        retryPredicate = {
            ErrorService.isErrorCode(
                it,
                ErrorConfiguration.INTERNAL_SERVER_ERROR,
                ErrorConfiguration.INTERNAL_SERVER_TRANSACTION_ERROR,
                ErrorConfiguration.INTERNAL_SERVER_CONCURRENT_TRANSACTION_ERROR,
            )
        },
    )

    private fun update(action: (ProfileTripsData) -> Unit) {
        storage.update { data ->
            action(data)
        }
    }

    /**
     * Set on the main thread at import start; cleared when an import fails or when getTripsInner
     * next completes. A successful import alone leaves it true.
     */
    private var isImportingReceipts = false
    override fun isImportingReceipts() = isImportingReceipts

    private var isFetchingReceipts = false
    override fun isFetchingReceipts() = isFetchingReceipts

    init {
        // Installed into the profile manager, which triggers refreshes; the four-week rule in
        // refreshReceipts still decides whether the fetch is full.
        profileManager.refreshReceiptAction = {
            refreshReceipts(forceUpdateAllReceipts = false)
        }

        // The scope is not stored, so nothing in this class cancels these collectors.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch {
            launch {
                profileManager.signOutUpdates.collect {
                    storage.update {
                        it.clearDataOnSignOut()
                    }
                }
            }

            launch {
                profileManager.signInUpdates.collect {
                    // Marks a fetch as pending and broadcasts an empty set; getTripsInner clears
                    // the flag once a fetch succeeds.
                    isFetchingReceipts = true
                    receiptUpdates.broadcast(emptySet())
                }
            }
        }

    }

    private val profileReceiptServer get() = app.newProfileReceiptServer(app, profileManager.profileServerTokenHandler)

    override suspend fun fetchReceiptByBookingNumber(receiptTripStartTime: Long, bookingNumber: String): ProfileTrip {

        // A receipt matches only if both the booking number and the taximeter start time are
        // equal.
        fun matchReceipt(receipt: ProfileTrip) = receipt.booking?.bookingNumber == bookingNumber && receipt.taximeterBeginTime == receiptTripStartTime

        // The stored receipts are checked first. Otherwise delta fetches repeat every 3 s, and
        // AppInternalRetryException marks a miss, which the evaluator always retries.
        return data.receipts.find { matchReceipt(it) }
            ?: RetryOnErrorEvaluator(-1, 3_000).executeWithRetries {
                // Each attempt is an incremental fetch, so only receipts created after the stored
                // timestamp are searched; getTripsInner also stores them and asserts the UI
                // thread, so this must run on the main thread.
                getTripsInner(false).find { matchReceipt(it) } ?: throw AppInternalRetryException()
            }
    }

    override suspend fun requestEmailReceipt(tripId: Long) {
        withContext(Dispatchers.IO) {
            profileReceiptServer.requestEmailReceipt(tripId)
        }
    }

    override suspend fun rateTrip(receipt: ProfileTrip, rating: Float): ProfileTrip {
        withContext(Dispatchers.IO) {
            profileReceiptServer.rateTrip(receipt.id, rating)
        }
        // Storage and both publishers change only after the server call returns without throwing;
        // the rating timestamp is device time.
        val updatedReceipt = receipt.copy(rating = TripRating(rating, System.currentTimeMillis()))
        storage.update {
            it.updateReceipt(updatedReceipt)
        }
        receiptUpdates.broadcast(receipts)
        singleReceiptUpdates.broadcast(updatedReceipt)
        return updatedReceipt
    }

    override suspend fun importReceipts(finishedTrips: List<FinishedTrip>) {
        AssertThread.nonUi()

        // An empty list is rejected before any flag or broadcast changes.
        if (finishedTrips.isEmpty()) {
            throw IllegalStateException("Empty")
        }

        withContext(Dispatchers.Main) {
            isImportingReceipts = true
            receiptUpdates.broadcast(emptySet())
        }
        try {
            withContext(BnrDispatchers.IO_SINGLE_THREAD) {

                val finishedTripsDto = finishedTrips.map { it.toDtoForImportLegacyTrips() }

                /** Large POST request, retry on internal server errors. **/
                profileTripRetryEvaluator.executeWithRetries {
                    profileReceiptServer.importReceipts(finishedTripsDto)
                }
            }
        } catch (e: Exception) {
            // NonCancellable lets the flag reset and the broadcast of the stored receipts run even
            // when the caller was cancelled; the exception is then rethrown.
            withContext(NonCancellable + Dispatchers.Main) {
                isImportingReceipts = false
                receiptUpdates.broadcast(receipts)
            }
            throw e
        }
    }

    /**
     * The server hides the receipt first; a failure there leaves local storage untouched.
     */
    override suspend fun hideReceipt(receipt: ProfileTrip) {
        withContext(Dispatchers.IO) {
            profileReceiptServer.receiptSetHidden(receipt.id)
        }
        storage.update {
            it.removeReceipt(receipt)
        }
        receiptUpdates.broadcast(receipts)
    }

    override suspend fun collectSingleReceiptUpdates(
        receipt: ProfileTrip,
        action: (ProfileTrip) -> Unit,
    ): Nothing {
        // Collecting never completes, which is why the return type is Nothing; updates for other
        // trips are dropped by id.
        singleReceiptUpdates.collect {
            if (receipt.id == it.id) action(it)
        }
    }

    private suspend fun refreshReceipts(forceUpdateAllReceipts: Boolean) {
        try {
            // Example: a last full fetch timestamp of 0 plus four weeks is in the past, so the
            // fetch is full; a full fetch ten days ago gives an incremental one.
            val isFullFetch = forceUpdateAllReceipts || DEBUG.FORCE_FETCH_ALL_RECEIPTS_ALWAYS || data.receiptLastFullFetchTimestamp + 4 * DateUtils.WEEK_IN_MILLIS < System.currentTimeMillis()
            getTripsInner(forceUpdateAllReceipts = isFullFetch)
        } catch (e: Exception) {
            // Any exception is logged and swallowed, so the refresh action does not propagate
            // failures.
            ErrorService.logException(appLog, LogSubTagProfileUpdate.Refresh, e)
        }
    }

    private suspend fun getTripsInner(forceUpdateAllReceipts: Boolean): List<ProfileTrip> {
        AssertThread.ui()

        // A null timestamp requests all receipts and marks the fetch as full below.
        val updatesSinceTimestamp = if (!forceUpdateAllReceipts) data.receiptLastCreateTimestamp else null
        val newQueryReceipts = withContext(Dispatchers.IO) {
            profileReceiptServer.getReceipts(updatesSinceTimestamp).getOrThrow().trips.toModel(appLog)
        }
        appLog.debug(LogTag.ProfileUpdate, "Fetched receipts ${if (updatesSinceTimestamp != null) "since $updatesSinceTimestamp" else "All"}: ${newQueryReceipts.size}")

        /** Newest server create timestamp, never older than the previous one **/
        val newUpdateTs = maxOf(newQueryReceipts.maxOfOrNull { it.dbCreateTimestamp } ?: 0, updatesSinceTimestamp ?: 0)

        // Example: since 1000, with creates 1200 and 1500 returned, stores 1500; an empty reply
        // keeps 1000. A full fetch with no receipts stores null, so the next fetch is full again.
        update {
            it.receiptLastCreateTimestamp = if (newUpdateTs != 0L) newUpdateTs else null
            if (updatesSinceTimestamp == null) {
                it.receiptLastFullFetchTimestamp = System.currentTimeMillis()
            }

            // An empty full fetch does not clear the stored receipts; a non-empty one replaces
            // them, while incremental results are added.
            if (newQueryReceipts.isNotEmpty()) {
                if (updatesSinceTimestamp == null) {
                    it.setReceipts(newQueryReceipts)
                } else {
                    it.addReceipts(newQueryReceipts)
                }
            }
        }
        // Both flags clear after any successful fetch, but a broadcast happens only when new
        // receipts arrived.
        isImportingReceipts = false
        isFetchingReceipts = false
        if (newQueryReceipts.isNotEmpty()) {
            receiptUpdates.broadcast(data.receipts)
        }
        return newQueryReceipts
    }

    companion object {
        const val importChunkSize = 50

        private val DO_LOG = DEBUG.LOG
    }
}
