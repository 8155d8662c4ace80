/*
 * Runs a Vipps payment as one suspending call. It registers as a lifecycle observer, asks the
 * payment manager to create a pending order, and opens the returned deep link in the Vipps app. It
 * then suspends until a status arrives. That status comes back through onResume, which parses the
 * response the manager stored and sends it to the callback that initiatePayment awaits. Every
 * status except Success ends in AppInternalSilentException, sometimes after a dialog, and the
 * finally block always clears the manager and removes the observer.
 */
package dk.pelvezo.androidbooking.coordinators.payment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.AppLogBuilder
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagPayment
import dk.pelvezo.androidbooking.application.injection.ActRootComponent
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.managers.model.AppInternalSilentException
import dk.pelvezo.androidbooking.managers.payment.VippsPaymentManager
import dk.pelvezo.androidbooking.managers.payment.VippsStatus
import dk.pelvezo.androidbooking.managers.payment.model.VippsPaymentInput
import dk.pelvezo.androidbooking.messagedialog.DialogButton
import dk.pelvezo.androidbooking.messagedialog.NewMessageDialog
import dk.pelvezo.androidbooking.server.booking.apimodel.payment.PaymentCreateResponse
import dk.pelvezo.androidbooking.util.coroutines.resultCallback.CoroutineOnResultCallback
import dk.pelvezo.time.timer.Timer
import dk.pelvezo.util.ExceptionUtil

/**
 * Most dependencies default to values from the MapComponent. The dialog helpers cast app to
 * ActRootComponent, so app must also implement that interface.
 */
class DefaultVippsPaymentCoordinator(private val app : MapComponent,
                                     private val vippsInput : VippsPaymentInput,
                                     private val paymentManager : VippsPaymentManager = app.vippsPaymentManager,
                                     private val appLog: AppLog = app.appLog,
                                     activity: Activity = app.activity as Activity,
                                     private val lifecycle : Lifecycle = app.lifecycle,
) : VippsPaymentCoordinator, DefaultLifecycleObserver {

    /**
     * Becomes true only after the Vipps intent was started without an exception, so onResume
     * ignores any resume that happens before Vipps was opened.
     */
    private var invokedVipps       = false
    private var vippsAppVersion : String? = null

    /**
     * Builds the shared log context and is evaluated each time a log entry is written, so it picks
     * up the field values current at that moment.
     */
    private val appLogAnnotateFunction : AppLogBuilder.() -> Unit = {
        withPspOrderId(vippsInput.pspOrderId)
                .withCentral(vippsInput.central.id)
                .withVippsAppVersion(vippsAppVersion)
    }

    private val startIntentHandler : (Intent) -> Unit = { intent -> activity.startActivity(intent) }

    /**
     * Started right before the Vipps intent is launched. checkForReceivedVippsResponse reads its
     * elapsed time to ignore early resumes.
     */
    private val invokedVippsTimer : Timer = Timer().reset()
    /**
     * Connects the lifecycle callback to the suspended payment flow: sendResult from
     * checkForReceivedVippsResponse resumes the await in initiatePayment.
     */
    private val vippsResultDeepLinkSubject : CoroutineOnResultCallback<VippsStatus> = CoroutineOnResultCallback()

    private fun registerListener() {
        lifecycle.addObserver(this)
    }

    private fun unregisterListener() {
        lifecycle.removeObserver(this)
    }

    override suspend fun initiatePayment() {
        // Registered first so that resumes during the flow are observed. The finally block pairs
        // this with unregisterListener on every exit path.
        registerListener()

        paymentManager.initiate()

        try {
            // If Vipps is unavailable, the user only sees the upgrade dialog and the flow ends
            // silently. The finally block still clears the manager.
            if (!isVippsAvailable()) {
                showUpgradeVippsAppDialog()
                // User has to restart payment after having upgraded vipps
                throw AppInternalSilentException()
            }
            // Stage 1: Make API request to create Vipps pending order.
            // Stage 2: Sends user to Vipps upon successful pending order creation.
            // Stage 3: User completes payment in the Vipps app upon being redirected there.
            // Stage 4: Wait for OS callback with deep link URL response for Vipps
            val paymentCreateResponse  = paymentManager.invokePaymentCreate(vippsInput)

            // False means startActivity failed and the store page was opened instead. That case is
            // treated as Handled, so the flow never waits for a deep link that cannot arrive.
            val vippsStatus : VippsStatus = if (!onSuccessInitiateVippsV2PaymentForDeepLinkUrl(paymentCreateResponse)) {
                VippsStatus.Handled
            } else {
                vippsResultDeepLinkSubject.await()
            }

            // Only Success returns normally. Every other status aborts with the silent exception,
            // and only NotAvailable, NotInProgress and Error show the failure dialog.
            when (vippsStatus) {
                VippsStatus.Success         -> {} // OK
                VippsStatus.Handled         -> { throw AppInternalSilentException() }
                VippsStatus.UserAbort       -> { throw AppInternalSilentException() }
                VippsStatus.NotAvailable    -> {
                    showVippsError()
                    throw AppInternalSilentException()
                }
                VippsStatus.NotInProgress   -> {
                    // This should not happen
                    showVippsError()
                    appLog.error(LogSubTagPayment.Vipps, AppLogReportException("Vipps Not in progress, this should not happen"), appLogAnnotateFunction)
                    throw AppInternalSilentException()
                }
                is VippsStatus.Error        -> {
                    showVippsError()

                    throw AppInternalSilentException()
                }
            }
        } finally {
            paymentManager.clear()
            unregisterListener()
        }
    }

    private fun isVippsAvailable() : Boolean = paymentManager.isVippsAvailable(vippsInput.test)

    // Check for the right response on Android despite it not implemented as activity result.
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Resumes that happen before Vipps was launched are skipped, for example returning from
        // the store after the upgrade dialog.
        if (invokedVipps) {
            appLog.debug(LogSubTagPayment.Vipps,"VippsPaymentCoordinator.onActivityResume", appLogAnnotateFunction)
            checkForReceivedVippsResponse()
        }
    }

    private fun onSuccessInitiateVippsV2PaymentForDeepLinkUrl(response: PaymentCreateResponse) : Boolean {
        if (!DEBUG.SIMULATE_VIPPS_PAYMENT) {
            val vippsIntent: Intent = createVippsIntent(response)

            return try {
                // The timer starts before the launch so that elapsed time is measured from the
                // moment Vipps is opened.
                invokedVippsTimer.startTimer()

                startIntentHandler.invoke(vippsIntent) // throws ActivityNotFoundException

                // Set only once startActivity has returned, so a failed launch never arms the
                // onResume check.
                invokedVipps = true

                appLog.info(
                    LogSubTagPayment.Vipps,
                    "Successfully sent Vipps intent to open Vipps app: test=${vippsInput.test}",
                    appLogAnnotateFunction
                )

                true
            } catch (e: ActivityNotFoundException) {
                // Should not happen since Vipps package is already checked, but for safety let's perform additional actions here.
                appLog.info(
                    LogSubTagPayment.Vipps,
                    "Vipps intent failed ${ExceptionUtil.getStacktraceLines(e)}",
                    appLogAnnotateFunction
                )

                // Sends the user to the Vipps store page, because launching Vipps failed even
                // though the availability check passed.
                goToPlayStoreVippsApp()
                false
            }
        } else {
            // Simulation mode stores a canned response and parses it at once instead of opening
            // Vipps.
            paymentManager.setVippsResponse("TaxifixDeepLink://vipps?status=100")
            checkForReceivedVippsResponse()

            return true
        }
    }

    private fun createVippsIntent(response: PaymentCreateResponse) : Intent {
        val url : String = response.deepLink
        if (DEBUG.ENABLED) Log.i(this.TAG,"Vipps Query URL: " + url)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        return intent
    }

    private fun startIntentUrl(uriString : String) {
        Log.i(this.TAG, "Navigating to play store Vipps ap $uriString")
        startIntentHandler.invoke(Intent(Intent.ACTION_VIEW, Uri.parse(uriString)))
    }

    /**
     * The parse call also clears the stored response, so each response is delivered at most once.
     */
    private fun checkForReceivedVippsResponse() {
        val vippsStatus : VippsStatus = paymentManager.parseAndClearVippsResponse(appLogAnnotateFunction)

        // A NotAvailable status read while the timer shows 300 or less is dropped, and the
        // coroutine stays suspended until a later resume. For example, a resume at 120 returns
        // early, while one at 400 delivers NotAvailable and ends the flow with the error dialog.
        if (vippsStatus == VippsStatus.NotAvailable && invokedVippsTimer.elapsedTime <= 300L) {
            return
        }
        vippsResultDeepLinkSubject.sendResult(vippsStatus)
    }

    private fun showVippsError() {
        NewMessageDialog.Builder.createOk(app as ActRootComponent)
            .setCentralColors(app as ActRootComponent)
            .title(R.string.dialog_title_vipps_failed)
            .text(R.string.dialog_text_vipps_failed)
            .show()
    }

    private fun showUpgradeVippsAppDialog() {
        NewMessageDialog.Builder.createOk(app as ActRootComponent)
            .setCentralColors(app as ActRootComponent)
            .title("Info")
            .text("Install Vipps app from play-store")
            .posBtn(if (vippsInput.test) DialogButton.BETA_APP_BUTTON_LINK else DialogButton.PLAY_STORE_BUTTON_LINK)
            .negBtn(DialogButton.CANCEL_BUTTON)
            .listenerPositive {
                // The positive button reuses the same store navigation that follows a failed
                // launch.
                goToPlayStoreVippsApp()
            }.show()
    }

    private fun goToPlayStoreVippsApp() {
        // Test builds open the test app's upgradeUrl, which must be non-null. Production builds
        // try the market scheme, then the https store page, and only log if neither can be opened.
        if (vippsInput.test) {
            startIntentUrl(VippsPaymentManager.vippsTestApp.upgradeUrl!!)
            return
        }
        val packageName = VippsPaymentManager.vippsProdApp.packageName
        try {
            startIntentUrl("market://details?id=${packageName}")
        }
        catch (anf: ActivityNotFoundException) {
            try {
                startIntentUrl("https://play.google.com/store/apps/details?id=$packageName")
            }
            catch (anf_2: ActivityNotFoundException) {
                Log.e(this.TAG, "Failed to navigate to app $packageName")
            }
        }
    }
}
