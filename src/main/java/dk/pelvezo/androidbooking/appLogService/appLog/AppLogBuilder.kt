/*
 * Builds one log entry through a fluent chain. create composes the message, appending the
 * throwable's stacktrace, and stamps the time. The with methods write string fields into the
 * shared mutable map, and other methods set flags that only build reads. build snapshots the map
 * into an AppLogEntry. Depending on those flags, build then writes to the Android log, sends to
 * Crashlytics and shows a toast, and it returns the entry without passing it to the service. Call
 * build last, because fields and flags set after it are ignored.
 */
package dk.pelvezo.androidbooking.appLogService.appLog

import android.util.Log

import dk.pelvezo.androidbooking.api.CrashlyticsService
import dk.pelvezo.androidbooking.appLogService.appLog.model.AppLogEntry
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.managers.profileCivic.model.activeBooking.CivicActiveTrip
import dk.pelvezo.androidbooking.managers.trip.model.ActiveBooking
import dk.pelvezo.androidbooking.model.trip.CommonTripStateInfo
import dk.pelvezo.androidbooking.model.trip.TripCentralInfo
import dk.pelvezo.androidbooking.model.trip.TripId
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.model.trip.TripStateInfo
import dk.pelvezo.androidbooking.model.trip.TripType
import dk.pelvezo.androidbooking.server.app.apimodel.appLog.LogLevel
import dk.pelvezo.androidbooking.util.toStringEndpointLogName
import dk.pelvezo.util.ExceptionUtil

import kotlinx.collections.immutable.toPersistentMap

import okhttp3.HttpUrl

/**
 * The map is held by reference, so every field written here also lands in the caller's map.
 * timestamp stays 0 unless the builder comes from create.
 */
class AppLogBuilder(
        private val appLogService: AppLogService,
        private val crashlytics: CrashlyticsService = appLogService.crashlytics,
        private val appVersionInfo: AppVersionInfo = appLogService.appVersionInfo,

        private val tag: LogTag,
        private val timestamp: Long = 0L,
        private val logLevel: LogLevel,

        private val message: String,
        private val throwable: Throwable?,

        private val map: MutableMap<String, String>) {

    companion object {
        /**
         * Example: message "Failed" with an IOException gives "Failed " plus the stacktrace. An
         * empty message with IllegalStateException("x") gives "IllegalStateException: x" and two
         * newlines, then the stacktrace. An empty message without a throwable stays empty.
         */
        fun create(
                appLogService: AppLogService,
                tag: LogTag,
                logLevel: LogLevel,
                message: String,
                throwable: Throwable?,
                map: MutableMap<String, String>): AppLogBuilder {

            // When only the exception has a message, it is used as the log message followed by the stacktrace
            val orgMessage = if (message.isEmpty() && throwable != null)
                "${throwable::class.simpleName}: ${throwable.message}\n\n"
            else
                message

            // A space separates the text from the stacktrace only when the text is non-empty and
            // does not already end in a newline.
            val extra = if (orgMessage.isNotEmpty() && !orgMessage.endsWith("\n")) " " else ""
            val message = if (throwable == null) message else orgMessage + extra + ExceptionUtil.getStacktrace(throwable)
            val timestamp = System.currentTimeMillis()

            val appLogBuilder = AppLogBuilder(
                    appLogService,
                    tag = tag,
                    timestamp = timestamp,
                    logLevel = logLevel,
                    message = message,
                    throwable = throwable,
                    map = map)

            return appLogBuilder
        }
    }

    /**
     * This runs at construction, so the thread name is that of the creating thread, not the one
     * that calls build. It also replaces any TAG the passed map already held.
     */
    init {
        putField(LogField.TAG, replaceUnderscoreWithSpace(tag.name))      // convert any "_" to " " like "Trip Manager"
        putField(LogField.THREAD_NAME, Thread.currentThread().name)
    }

    private fun replaceUnderscoreWithSpace(text: String) =
            text.replace("_", " ")

    /**
     * This is the number of extra stack frames build skips, so that wrapper helpers can report
     * their own caller's class and line.
     */
    private var callerOffset = 0
    private var doCrashlyticsLog = false
    private var doCrashlyticsReportException = false

    private var doToast = false
    private var doToastFromBackground = false

    private var logLocalExtraMsg: String? = null
    private var skipLogLocal: Boolean = false
    private var skipLogLocalMap: Boolean = false

    private var subtag: LogSubTag? = null

    fun withTurUid(turUid: Long?) = this.apply { putField(LogField.TUR_UID, turUid) }

    /**
     * Booking ids go to TUR_UID, while ridesharing and civic ids share RSR_ID. The server id is
     * always written.
     */
    fun withTripId(tripId: TripId) = this.apply {
        when (tripId.type) {
            TripType.Booking -> withTurUid(tripId.id)
            TripType.Ridesharing -> withRsrId(tripId.id)
            TripType.Civic -> withRsrId(tripId.id)
        }
        withServerId(tripId.serverId)
    }

    /**
     * Only non-null properties are written, and a null central leaves the central and server
     * fields untouched.
     */
    fun withTrip(trip: TripStateInfo) = this.apply {
        trip.bookingNumber?.also { withTurNr(it) }
        trip.bookingUid?.also { withTurUid(it) }
        trip.rideSharingId?.also { withRsrId(it) }
        withCentralAndServer(trip.central)
    }

    fun withTrip(trip: CommonTripStateInfo) = this.apply {
        trip.bookingNumber?.also { withTurNr(it) }
        trip.bookingUid?.also { withTurUid(it) }
        trip.rideSharing?.id?.also { withRsrId(it) }
        withCentralAndServer(trip.central)
    }

    /**
     * Null values passed on here are dropped by putField, so they add nothing.
     */
    fun withTrip(trip: CivicActiveTrip) = this.apply {
        withTurNr(trip.tripStateInfo.bookingNumber)
        withRsrId(trip.rsrId)
        withCentralAndServer(trip.central)
    }

    fun withTrip(booking: ActiveBooking) = this.withTrip(booking.trip)

    fun withTurNr(turNr: String?) = this.apply { putField(LogField.TUR_NR, turNr) }

    fun withRsrId(rideSharingId: Long?) = this.apply { putField(LogField.RSR_ID, rideSharingId) }

    fun withPspOrderId(pspOrderId: String) = this.apply { putField(LogField.PSP_ORDER, pspOrderId) }

    fun withCentral(central: RoutingCentralInfo) = this.apply {
        withServerInfo(central.serverInfo)
        withCentral(central.id)
    }

    /**
     * The central id is widened to Long so the Long putField renders it as a decimal string.
     */
    fun withCentral(central: Int) = this.apply { putField(LogField.CENTRAL, central.toLong()) }

    fun withMerchant(merchant: String) = this.apply { putField(LogField.PSP_MERCHANT, merchant) }

    fun withServerInfo(server: TripServerInfo) = this.apply {
        withServerId(server.serverIdentifier)
        withServerDomain(server.domain)
    }

    fun withServerDomain(server: String) = this.apply { putField(LogField.SERVER_DOMAIN, server) }

    fun withServerId(server: Int) = this.apply { putField(LogField.SERVER_ID, server.toLong()) }

    fun withErrorCode(errorCode: String?) = this.apply { putField(LogField.ERROR_CODE, errorCode) }

    /**
     * This shares the EXTRA1 key with withExtra1, so whichever is called last wins.
     */
    fun withInstanceId(theClassInstance: Any) = this.apply { putField(LogField.EXTRA1, "" + System.identityHashCode(theClassInstance)) }

    fun withExtra1(extraField: String?) = this.apply { putField(LogField.EXTRA1, extraField) }

    fun withExtra2(extraField: String?) = this.apply { putField(LogField.EXTRA2, extraField) }

    fun withExtra3(extraField: String?) = this.apply { putField(LogField.EXTRA3, extraField) }

    fun withExtra4(extraField: String?) = this.apply { putField(LogField.EXTRA4, extraField) }

    fun withExtra5(extraField: String?) = this.apply { putField(LogField.EXTRA5, extraField) }

    /**
     * This and withFutureTodoIssue overwrite EXTRA5, as does withExtra5, so the last call wins.
     */
    fun withUnsolvableIssue() = this.apply { putField(LogField.EXTRA5, "KnownUnsolvableIssue") }

    fun withFutureTodoIssue() = this.apply { putField(LogField.EXTRA5, "KnownIssueForFutureResolutionTODO") }

    /**
     * Numbers become strings before storage. A null number writes nothing.
     */
    fun withExtraNumber1(extraField: Int?) = this.apply { putField(LogField.EXTRA_NUMBER_1, extraField?.toString()) }

    fun withExtraNumber2(extraField: Int?) = this.apply { putField(LogField.EXTRA_NUMBER_2, extraField?.toString()) }

    fun withExtraNumber3(extraField: Int?) = this.apply { putField(LogField.EXTRA_NUMBER_3, extraField?.toString()) }

    fun withExtraNumber3(extraField: Long?) = this.apply { putField(LogField.EXTRA_NUMBER_3, extraField?.toString()) }

    fun withExtraNumber4(extraField: Int?) = this.apply { putField(LogField.EXTRA_NUMBER_4, extraField?.toString()) }

    fun withExtraNumber4(extraField: Long?) = this.apply { putField(LogField.EXTRA_NUMBER_4, extraField?.toString()) }

    fun withExtraNumber5(extraField: Int?) = this.apply { putField(LogField.EXTRA_NUMBER_5, extraField?.toString()) }

    /**
     * Unlike withCentral, this takes a nullable central and writes the central id, domain and
     * server id only when it is present.
     */
    private fun withCentralAndServer(central: TripCentralInfo?) = this.apply {
        central?.also {
            withCentral(it.id)
            withServerDomain(it.serverInfo.domain)
            withServerId(it.serverInfo.serverIdentifier)
        }
    }

    /**
     * The enum is kept in subtag so build can append it to the Android log tag. withSubTag(String)
     * only writes the map and leaves that tag unchanged.
     */
    fun withSubTag(tag: LogSubTag) = this.apply {
        subtag = tag
        withSubTag(tag.name)
    }

    fun withSubTag(tag: String) = this.apply { putField(LogField.SUB_TAG, replaceUnderscoreWithSpace(tag)) }

    /**
     * Writes both the endpoint log name and, separately, the host.
     */
    fun withEndpoint(httpUrl: HttpUrl) = this.apply {
        withEndpoint(httpUrl.toStringEndpointLogName())
        withEndpointHost(httpUrl)
    }

    fun withEndpoint(value: String) = this.apply { putField(LogField.END_POINT_APP, value) }

    fun withEndpointHost(httpUrl: HttpUrl) = this.apply { putField(LogField.END_POINT_APP_HOST, httpUrl.host) }

    fun withVippsAppVersion(vippsAppVersion: String?) = this.apply { putField(LogField.VIPPS_APP_VERSION, vippsAppVersion) }

    fun withExecutionTime(durationInMs: Long) = this.apply { putField(LogField.EXECUTION_TIME, durationInMs) }

    /**
     * A null value never removes a key: it leaves any earlier value in place. A non-null value
     * overwrites it.
     */
    private fun putField(name: LogField, value: String?) {
        if (value != null) map[name.key] = value
    }

    private fun putField(name: LogField, value: Long?) {
        if (value != null) map[name.key] = "$value"
    }

    fun incrementLine() = this.apply { callerOffset += 1 }

    fun incrementLine(offset: Int) = this.apply { callerOffset += offset }

    /**
     * This throws at once in dev builds, with the composed message including the stacktrace text,
     * so the rest of the chain and build never run.
     */
    fun crashInDev() = this.apply { if (appVersionInfo.isDev) throw RuntimeException(message) }

    /**
     * With a throwable present, the SUB_TAG map value is replaced. The subtag used for the local
     * log tag is not.
     */
    fun logCrashlytics(reportException: Boolean = true) = this.apply {
        doCrashlyticsLog = true
        doCrashlyticsReportException = reportException
        if (throwable != null)
            withSubTag(LogTag.AppCrashlyticsReport.toString())
    }

    /**
     * This text is appended only to the Android log line. It is never stored in the entry.
     */
    fun logLocalExtra(logLocalExtraMsg: String?) = this.apply {
        this.logLocalExtraMsg = logLocalExtraMsg
    }

    /**
     * This suppresses only the Android log output. Crashlytics and the toast still follow their
     * own flags.
     */
    fun skipLog() = this.apply {
        skipLogLocal = true
    }

    fun skipLogLocalMap() = this.apply {
        skipLogLocalMap = true
    }

    fun build(): AppLogEntry {
        // Adding 1 skips build's own frame, and incrementLine adds one more frame per wrapper.
        val callingClassAndLine = ExceptionUtil.getCallingClassAndLine(callerOffset + 1, false /* doPrint */)    // NOTE: add 1 to skip this frame and get to the caller

        // The mutable map is converted to a persistent map here, so later writes to it do not
        // reach this entry.
        val entry = AppLogEntry(
                timestamp,
                message = message,
                className = callingClassAndLine.className.removePrefix("Default"),
                lineNo = callingClassAndLine.lineNo,
                logLevel = logLevel,
                map = map.toPersistentMap())

        // The raw tag name keeps its underscores, and the subtag is appended through its toString.
        // Example: tag Trip_Manager with subtag X gives "Trip_Manager-X".
        var tag = tag.name.plus(subtag?.let { "-$it" } ?: "")

        val extraMsg = logLocalExtraMsg?.let { " $it" } ?: ""
        // The map suffix is left out when the map is empty or skipLogLocalMap was called.
        val localMap = if (map.isEmpty() || skipLogLocalMap) "" else "  [Map=${entry.map}]"
        val message = entry.message + extraMsg + localMap

        // Only WARN and ERROR pass the throwable to the Android log. The other levels log the text
        // alone.
        if (DEBUG.LOG && !skipLogLocal) {
            when (entry.logLevel) {
                LogLevel.TRACE -> Log.v(tag, message)
                LogLevel.DEBUG -> Log.d(tag, message)
                LogLevel.INFO -> Log.i(tag, message)
                LogLevel.WARN -> Log.w(tag, message, throwable)
                LogLevel.ERROR -> Log.e(tag, message, throwable)
            }
        }

        // Crashlytics receives the tag and the entry message, but no map or extra text.
        if (doCrashlyticsLog) {
            appLogService.crashlytics.log("$tag:${entry.message}")
            // The exception is reported only when reportException was true and a throwable exists.
            if (doCrashlyticsReportException) throwable?.also {
                crashlytics.reportExceptionBeforeAppLogInit(it)
            }
        }

        // The toast shows the builder's composed message, without the local extra text or map.
        if (doToast) DEBUG.toast(this.message, doToastFromBackground)

        return entry
    }

    /**
     * This toast is deferred until build.
     */
    fun toast(showFromBackground: Boolean = false) = this.apply {
        doToast = true
        doToastFromBackground = showFromBackground
    }

    /**
     * This one is shown immediately and does not set doToast.
     */
    fun toast(toastMessage: String) = this.apply { DEBUG.toast(toastMessage) }
}
