/*
 * Keeps a device attest token up to date by running a Play Integrity check that is started when an
 * activity starts. The inner lifecycle listener passes each activity start to
 * requestValidationIfNeeded. If the one-hour timer has run out, or a debug flag overrides it, that
 * method launches one run once the activity is resumed; an atomic flag stops a second run from
 * starting while one is in progress. A run asks the server for a challenge and gets a Play
 * Integrity token for it. It then has the server verify that token and stores the device attest
 * token the server returns, with retries wrapped around the whole sequence. getDeviceAttestToken
 * reads that stored token, and the next run sends it to the server as the previous token.
 */
package dk.pelvezo.androidbooking.managers.security

import android.content.Context
import android.util.Base64
import com.google.android.gms.common.api.ApiException
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import dk.pelvezo.androidbooking.activity.PlayServices
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagDeviceAttest
import dk.pelvezo.androidbooking.application.AndroidBookingLifecycleAdapter
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.DeviceSecurityTools
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.application.injection.ServiceComponent
import dk.pelvezo.androidbooking.configuration.BookingConstants
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.configuration.DebugConfig
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.extensions.awaitForResult
import dk.pelvezo.androidbooking.managers.model.AppInternalSilentException
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.security.model.SecurityData
import dk.pelvezo.androidbooking.server.app.apimodel.appLog.LogLevel
import dk.pelvezo.androidbooking.server.deviceAttest.dto.DeviceAttestType
import dk.pelvezo.androidbooking.server.error.RetryOnErrorEvaluator
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLayerForImmutable
import dk.pelvezo.time.timer.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * SecurityManager Implementation
 */
internal class DefaultSecurityManager(
    private val app: ServiceComponent,
    internal val storage: StorageLayerForImmutable<SecurityData>,
    internal val context: Context = app.appContext,
    internal val appLog: AppLog = app.appLog,
    private val debug: DebugConfig = app.debugConfig,
    internal val appVersionInfo: AppVersionInfo = app.appVersionInfo,
    internal val playServices: PlayServices = app.playServices,
): SecurityManager {

    // one hour between integrity checks
    private val lastIntegrityCheck = Timer(3_600_000L)

    // set while an attest run is in progress
    private val integrityCheckRunning = AtomicBoolean(false)

    init {
        // Registering during construction lets every later main activity start trigger a check
        // with no other setup call. The listener is given this instance so it can reach the
        // private validation method.
        app.registerMainActivityLifeCycleListener(AndroidBookingListener(this))
    }

    /* ********************************************************************************************
     * SecurityManager
     **********************************************************************************************/

    override fun getDeviceAttestToken(): String? = storage.getInstance().deviceAttestToken


    /* ********************************************************************************************
     * MainActivityLifecycleAdapter
     **********************************************************************************************/
    internal inner class AndroidBookingListener(private val securityManager: DefaultSecurityManager) : AndroidBookingLifecycleAdapter() {
        override fun onActivityStarted(act: ActComponent) {
            // Runs on every activity start; requestValidationIfNeeded decides whether a check
            // actually happens.
            securityManager.requestValidationIfNeeded(act)
        }
    }


    /* ********************************************************************************************
     * Check
     **********************************************************************************************/
    private fun createDeviceAttestServer() = app.newDeviceAttestServer(app)

    private fun requestValidationIfNeeded(act: ActComponent) {
        // The timer only starts after a run completes. For example, a start 30 minutes after the
        // last run finished is skipped, while a start 65 minutes after it launches a run.
        // deviceAttestIgnoreTimer skips this wait entirely.
        if (lastIntegrityCheck.isTimePassedOrNeverStarted() || debug.behaviour.deviceAttestIgnoreTimer) {
            // launchWhenResumed holds the block until the activity reaches the resumed state. The
            // block is cancelled with the activity's lifecycle scope.
            act.activityLifecycleScope.launchWhenResumed {
                // Several activity starts can pass the timer test before any run has finished,
                // because the timer is still unstarted. compareAndSet lets only the first block
                // that gets here proceed. The others return without doing anything.
                if (!integrityCheckRunning.compareAndSet(false, true)) return@launchWhenResumed
                try {
                    executePlayIntegrity()
                    // The timer starts only after the whole run, retries included, has returned. A run
                    // that ends in an error result also starts it, so the next attempt waits the full
                    // hour. While a run is in progress, other activity starts do not begin another run.
                    lastIntegrityCheck.startTimer()
                } finally {
                    // Clearing the flag in finally also covers an exception or a cancellation. In
                    // those cases startTimer was not reached, so the next activity start can
                    // launch a new run straight away.
                    integrityCheckRunning.set(false)
                }
            }
        }
    }

    /**
     * Fetches a challenge from the server, requests a Play Integrity token for it and lets the server verify
     * the token. On success the returned device attest token is stored.
     */
    suspend fun executePlayIntegrity() {
        // A new server object is created for each run.
        val server = createDeviceAttestServer()
        // The token stored by the last successful verification is normally passed to
        // deviceAttestInit, and it is null if none has been stored yet. The debug flag always
        // sends null instead.
        val previousToken = if (debug.behaviour.deviceAttestOnEveryStartForceUpdateWithSkipLastToken) null else getDeviceAttestToken()

        // Everything in the following block is the unit that is retried, from fetching the
        // challenge through to storing the token. The lambda tests whether an error is an
        // AppInternalSilentException. The Play Integrity failure branch below returns
        // AppResult.createSilentInternalError().
        val integrityTokenProvider = RetryOnErrorEvaluator(20, BookingConstants.Network.retryOnErrorDelayDeviceAttest, true) {
            it is AppInternalSilentException
        }.executeAppResultWithRetries {

            // Get challenge from server -> Check credentials -> createToken -> verify on server
            val deviceAttestInitResult = withContext(Dispatchers.IO) {
                // Server calls run on Dispatchers.IO because the surrounding block runs in the
                // activity's lifecycle scope.
                server.deviceAttestInit(previousToken, DeviceAttestType.GooglePlayIntegrity)
            }
            // An init error is passed on with its errorType and cause unchanged. On success, the
            // server's challengeToken is paired with the token from Google Play.
            val integrityTokenRequest: AppResult<PlayIntegrityData> = when (deviceAttestInitResult) {
                is AppResult.Error -> AppResult.Error(deviceAttestInitResult.errorType, deviceAttestInitResult.cause)

                is AppResult.Success -> {
                    val initResult = deviceAttestInitResult.value
                    val apiKey = "YOUR_API_KEY"

                    // Measures only the Play Integrity request, from after the server init until
                    // the token arrives. The success log reports this time.
                    val timer = Timer().startTimer()

                    val challenge = initResult.challenge
                    val fixedChallenge = initResult.challenge
                    appLog.debug(LogSubTagDeviceAttest.Integrity, "Initiating Play Integrity attest for base64 challenge $challenge, FixedChallenge $fixedChallenge")

                    // The server's challenge string is passed unchanged as the nonce, without
                    // base64 decoding.
                    val integrityTokenRequestBuilder = IntegrityTokenRequest.builder()
                        .setNonce(fixedChallenge)
                    // Only internal test builds set a cloud project number on the request; other
                    // builds leave it unset.
                    if (appVersionInfo.isInternalTest) {
                        integrityTokenRequestBuilder.setCloudProjectNumber(123456789012L)
                    }
                    val integrityTokenRequest = integrityTokenRequestBuilder.build()


                    // The request returns a Task. awaitForResult suspends until the Task completes
                    // and gives back a Result, and fold maps it to an AppResult on both paths.
                    val integrityServiceToken = IntegrityManagerFactory.create(context).requestIntegrityToken(integrityTokenRequest)
                    integrityServiceToken.awaitForResult().fold(
                        onSuccess = { token ->
                            // success
                            appLog.info(LogSubTagDeviceAttest.Integrity, "Play Integrity attest - Android Execution Time: ${timer.elapsedTimeAsString}") {
                                // Attaches the measured elapsed time to the log entry as a
                                // separate field.
                                withExecutionTime(timer.elapsedTime)
                            }
                            AppResult.Success(
                                PlayIntegrityData(
                                    initResult.challengeToken,
                                    token.token(),
                                )
                            )
                        },
                        onFailure = { e ->

                            // failure
                            val errorCode = if (e is ApiException) e.status.statusCode else null

                            val errorMessage = if (e is ApiException) e.status.statusMessage else ""

                            val apiKeyMessage = if (DEBUG.LOG && appVersionInfo.isInternalBnrTest) "\napiKey=${apiKey}" else ""

                            val googlePlayServicesSecurityMessage =
                                "\nSafetyNet supported: Android Secure key supported: ${playServices.isPlayServicesAvailable}" +
                                    ", Android Secure key supported: TODO (do we know this?)" +
                                    ", playServices Client version=${playServices.googleClientVersion}" +
                                    ", playServices Apk version=${playServices.googleApkVersion}"

                            val deviceSecurity = DeviceSecurityTools()
                            val deviceMessage = if (deviceSecurity.isRootedOrEmulator()) {
                                "on Rooted/Emulator"
                            } else {
                                "on non-rooted device"
                            }
                            val logLevel = if (deviceSecurity.isRootedOrEmulator()) {
                                // A failure on a rooted device or an emulator is logged at INFO,
                                // while a failure on any other device is logged at WARN.
                                LogLevel.INFO
                            } else {
                                LogLevel.WARN
                            }

                            appLog.createByLogLevel(logLevel, LogSubTagDeviceAttest.Integrity, AppLogReportException("Play Integrity failed $deviceMessage: $errorMessage\n${googlePlayServicesSecurityMessage}${apiKeyMessage}\n\n${deviceSecurity.toStringFull()}\nChallenge: $challenge\nFixedChallenge $fixedChallenge\n", e)) {
                                // The extras repeat the message details as separate fields. The
                                // error code and error message come only from an ApiException, so
                                // any other exception gives a null code and an empty message.
                                withExtraNumber1(errorCode)
                                withExtra1(errorMessage)
                                withExtra2(deviceSecurity.toStringFull())
                                withExtra3(challenge)
                                withExtra4(fixedChallenge)
                                withExtraNumber2(playServices.googleClientVersion)
                                withExtra5(deviceMessage)
                                withExtraNumber3(playServices.googleApkVersion)
                            }

                            AppResult.createSilentInternalError()
                        }
                    )
                }
            }

            // A Play Integrity error, including the silent internal error, is passed on with its
            // type and cause. A token goes on to server verification.
            when (integrityTokenRequest) {
                is AppResult.Error -> AppResult.Error(integrityTokenRequest.errorType, integrityTokenRequest.cause)

                is AppResult.Success -> {
                    val integrityTokenData = integrityTokenRequest.value

                    withContext(Dispatchers.IO) {
                        // The server receives the challengeToken from init together with the Play
                        // token, and checks them together.
                        val deviceAttestVerifyResult = server.deviceAttestVerify(integrityTokenData.challengeToken, integrityTokenData.jwsResult)

                        when (deviceAttestVerifyResult) {
                            is AppResult.Error -> AppResult.Error(deviceAttestVerifyResult.errorType, deviceAttestVerifyResult.cause)

                            is AppResult.Success -> {
                                appLog.debug(LogSubTagDeviceAttest.Integrity, "Play Integrity Verify Success")
                                // copy replaces only deviceAttestToken and keeps all other
                                // SecurityData fields as they are.
                                storage.update { currentStorage ->
                                    // Overwrite and save on every call the tokens might have changed
                                    currentStorage.copy(
                                        deviceAttestToken = deviceAttestVerifyResult.value.deviceAttestToken,
                                    )
                                }
                                // The value of this when becomes the value of withContext, and
                                // that becomes the result of the retried block.
                                AppResult.Success(Unit)
                            }

                        }
                    }
                }
            }
        }

        // The outcome is not acted on here. On success the new token is already stored, and on
        // error the previously stored token stays in place for getDeviceAttestToken.
        when (integrityTokenProvider) {
            is AppResult.Error -> {
            }

            is AppResult.Success -> {
                // just continue, storage should be updated
            }

        }
    }

    /* ********************************************************************************************
     * Static methods
     **********************************************************************************************/
    companion object {

        /**
         * Turns a base64 challenge string into raw bytes. Android's Base64.decode throws
         * IllegalArgumentException if the input is not valid base64.
         */
        fun decodeChallenge(challenge: String) = Base64.decode(challenge, Base64.NO_WRAP)

    }

    /* ********************************************************************************************
     * Models
     **********************************************************************************************/
    data class PlayIntegrityData(val challengeToken: String, val jwsResult: String)

}
