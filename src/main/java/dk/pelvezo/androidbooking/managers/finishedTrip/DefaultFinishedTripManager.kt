/*
 * Serves finished-trip receipts from the profile trip manager while moving trips kept in legacy
 * local storage into the user's profile. Construction hands the profile manager an import callback
 * and a check for pending legacy trips. createFinishedTrip picks a uid that does not clash with
 * another server's legacy entry, and stores only profile-import or internal-test trips in legacy
 * storage. When the user is logged in, it also starts an import. importReceiptsToPublicProfile
 * uploads legacy trips in chunks of 50 on a single IO thread under a guard and deletes each chunk
 * once it is imported.
 */
package dk.pelvezo.androidbooking.managers.finishedTrip

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.injection.ServiceComponent
import dk.pelvezo.androidbooking.configuration.DebugConfig
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.managers.profile.ProfileManagerExtended
import dk.pelvezo.androidbooking.managers.profileTrip.ProfileTripManager
import dk.pelvezo.androidbooking.model.legacy.trip.FinishedTripV1
import dk.pelvezo.androidbooking.model.legacy.trip.mapper.toFinishedTripV1
import dk.pelvezo.androidbooking.model.legacy.trip.mapper.toNewModel
import dk.pelvezo.androidbooking.model.trip.FinishedTrip
import dk.pelvezo.androidbooking.model.trip.TripReceipt
import dk.pelvezo.androidbooking.model.trip.TripStateInfo
import dk.pelvezo.androidbooking.server.error.ErrorService
import dk.pelvezo.androidbooking.util.AssertThread
import dk.pelvezo.androidbooking.util.ToastManager
import dk.pelvezo.androidbooking.util.coroutines.BnrDispatchers
import dk.pelvezo.androidbooking.util.coroutines.guard.SingleActionCoroutineGuard
import dk.pelvezo.androidbooking.util.task.StackTraceFixer
import dk.pelvezo.androidbooking.util.task.fixStacktrace

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DefaultFinishedTripManager(
    private val app: ServiceComponent,
    private val legacyStorage: FinishedTripStorage,
    private val profileManager: ProfileManagerExtended,
    private val profileTripManager: ProfileTripManager,
    private val appLog: AppLog = app.appLog,
    private val appVersionInfo: AppVersionInfo = app.appVersionInfo,
    private val debug: DebugConfig = app.debugConfig,
    private val toastManager: ToastManager = app.toastManager,
) : FinishedTripManager {

    init {
        // Lets the profile manager start the legacy import itself, for example after a login.
        profileManager.importReceiptAction = { importReceiptsToPublicProfile() }
        // bound to the key collection read at construction
        profileManager.hasReceiptsToImport = legacyStorage.keys::isNotEmpty
    }

    override val keys: List<FinishedTripKey>
        get() = profileTripManager.keys.map { FinishedTripKey.ProfileTripKey(it) }

    override val receipts: List<FinishedTripReceipt>
        get() {
            // Must be read on the UI thread.
            AssertThread.ui()
            return profileTripManager.receipts.map { FinishedTripReceipt.Profile(it) }
        }

    override val receiptCount: Int
        get() = profileTripManager.receipts.size

    /**
     * Also counts legacy trips not yet imported, so this can be true while receipts is still
     * empty.
     */
    override val hasReceipt: Boolean
        get() = profileTripManager.receipts.isNotEmpty() || legacyStorage.keys.isNotEmpty()

    override operator fun get(key: FinishedTripKey): FinishedTripReceipt? {
        // A when expression without an else compiles only because ProfileTripKey covers every
        // FinishedTripKey type.
        return when (key) {
            is FinishedTripKey.ProfileTripKey -> profileTripManager.get(key)
                ?.let { FinishedTripReceipt.Profile(it) }
        }
    }

    override suspend fun delete(receipt: FinishedTripReceipt) {
        when (receipt) {
            is FinishedTripReceipt.Profile -> {
                profileTripManager.hideReceipt(receipt.profileTrip)
            }
        }
    }

    override fun createFinishedTrip(trip: TripStateInfo, receipt: TripReceipt): FinishedTrip {
        AssertThread.ui()
        // Precondition: the trip must have a bookingUid, or the !! throws.
        val tripUid = trip.bookingUid!!
        // Example: bookingUid 100 and current server 1, where legacy id 100 belongs to server 2;
        // id 101 is checked next and returned if it is free or belongs to server 1.
        val uid = generateNextId(tripUid, trip.central.serverInfo.serverIdentifier)

        // TripBookingInfo holds no booking number, and TripStateInfo must keep it with bookingUid.
        val tripWithoutBookingNumber = trip
        val finishedTrip = FinishedTrip(uid, tripWithoutBookingNumber, receipt)
        val legacy = finishedTrip.toFinishedTripV1()
        // Any other finished trip is returned without being stored locally.
        if (finishedTrip.trip.isProfileImport ||
            (appVersionInfo.isInternalTest && finishedTrip.receipt.driverId == debug.cloudPushTest.driverId)
        ) {
            legacyStorage.put(legacy)
            if (profileManager.isLoggedIn) {
                // Fire-and-forget on Main. On failure the legacy entries stay in storage, so a
                // later import attempt picks them up again.
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        importReceiptsToPublicProfile()
                    } catch (ex: Exception) {
                        toastManager.toast("Failed to import receipt. Will try again later")
                    }
                }
            }
        }

        return finishedTrip
    }

    private fun generateNextId(id: Long, serverId: Int): Long {
        // skip ids already taken in legacy storage by a trip from another server
        fun generateNextId(nextId: Long): Long {
            val legacy = legacyStorage.get(nextId)
            // An entry from the same server keeps the same id and is overwritten by the later put.
            return if (legacy != null && legacy.trip.serverInfo.serverIdentifier != serverId) {
                generateNextId(nextId + 1L)
            } else {
                nextId
            }
        }
        return generateNextId(id)
    }

    override suspend fun requestEmailReceipt(receipt: FinishedTripReceipt, email: String) {
        when (receipt) {
            is FinishedTripReceipt.Profile -> profileTripManager.requestEmailReceipt(receipt.profileTrip.id)
        }
    }

    override suspend fun rateTrip(receipt: FinishedTripReceipt, rating: Float): FinishedTripReceipt {
        return when (receipt) {
            is FinishedTripReceipt.Profile -> {
                FinishedTripReceipt.Profile(profileTripManager.rateTrip(receipt.profileTrip, rating))
            }
        }
    }

    override suspend fun updateTripWithFetchProfileTrip(finishedTrip: FinishedTrip): FinishedTripReceipt {
        val profileTripId = finishedTrip.profileTripId
        // Prefers the profile trip already known by id; otherwise it fetches one by taximeter
        // begin time and booking number, which must be non-null here.
        val profileTrip =
            (profileTripId?.let(profileTripManager::get)
                ?: profileTripManager.fetchReceiptByBookingNumber(finishedTrip.receipt.taximeterBeginTime, finishedTrip.trip.bookingNumber!!))
        return FinishedTripReceipt.Profile(profileTrip)
    }

    /**
     * Keeps the server-error warning to at most one per manager instance.
     */
    private var tripImportFailureIsLogged = false
    private var tripImportGuard = SingleActionCoroutineGuard()
    private suspend fun importReceiptsToPublicProfile() {
        // Returns before taking the guard or switching threads when nothing is pending.
        if (legacyStorage.finishedTrips.isEmpty()) return
        // Created before the switch to the IO thread and attached to the logged exception through
        // fixStacktrace.
        val fixer = StackTraceFixer()
        tripImportGuard.executeGuarded {
            withContext(BnrDispatchers.IO_SINGLE_THREAD) {
                legacyStorage.finishedTrips.let { legacyData ->
                    // partition by 50 trips
                    var exception: Exception? = null
                    // Example: 120 legacy trips give chunks of 50, 50 and 20. A failing chunk is
                    // kept while the remaining chunks are still tried.
                    for (part in legacyData.chunked(50)) {
                        try {
                            val legacyPart = part.map { it.toNewModel() }
                            profileTripManager.importReceipts(legacyPart)
                            // Deletes only after importReceipts returns, so a chunk that failed
                            // stays in storage for the next attempt.
                            part.forEach { legacyStorage.delete(it) }
                        } catch (ex: Exception) {
                            exception = ex
                            // Only server error status codes are logged, with every trip of the
                            // failing chunk serialized as JSON in the message.
                            if (ErrorService.isServerErrorStatusCode(ex) && !tripImportFailureIsLogged) {
                                tripImportFailureIsLogged = true
                                val exceptionString = part.joinToString("\n\n") { app.ksonStorage.encodeToString(FinishedTripV1.serializer(), it) }
                                appLog.warn(
                                    LogTag.ProfileImport,
                                    AppLogReportException("Failed to import trip(s).\nUnderLying Data\n$exceptionString", ex).fixStacktrace(fixer),
                                ) { withSubTag("TripImport") }
                            }
                        }
                    }
                    // All chunks have been attempted by now. The last failure goes to the caller,
                    // as in the toast shown by createFinishedTrip.
                    exception?.let {
                        // rethrow only the last failure
                        throw it
                    }
                    // The size is the number of trips read before the loop; a successful run
                    // reaches this line only when every chunk was imported.
                    appLog.info(LogTag.ProfileImport, "Successfully imported ${legacyData.size} Receipts")
                }
            }
        }
    }

}
