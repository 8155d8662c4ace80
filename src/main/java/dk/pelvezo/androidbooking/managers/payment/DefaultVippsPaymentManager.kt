/*
 * Drives one payment at a time through an external payment app: it creates the payment on the
 * server, holds the deep-link response the app sends back, and turns that response into a
 * VippsStatus. A private holder object marks that a payment is in progress. initiate creates it,
 * setVippsResponse fills it, and parseAndClearVippsResponse or clear discards it. Calls must keep
 * that order, because a response set before initiate is lost. Separately, isVippsAvailable checks
 * that the app is installed at a high enough version code.
 */
package dk.pelvezo.androidbooking.managers.payment

import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.AppLogBuilder
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagPayment
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.injection.ServiceComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.configuration.DebugConfig
import dk.pelvezo.androidbooking.extensions.safeVersionCode
import dk.pelvezo.androidbooking.extensions.toNonNull
import dk.pelvezo.androidbooking.managers.payment.model.VippsPaymentInput
import dk.pelvezo.androidbooking.server.booking.apimodel.booking.PaymentTypeDto
import dk.pelvezo.androidbooking.server.booking.apimodel.payment.PaymentCreateRequest
import dk.pelvezo.androidbooking.server.booking.apimodel.payment.PaymentCreateResponse
import dk.pelvezo.androidbooking.util.AssertThread

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultVippsPaymentManager(
        private val app: ServiceComponent,
        private val appLog: AppLog = app.appLog,
        private val debug: DebugConfig = app.debugConfig,
        private val appVersionInfo: AppVersionInfo = app.appVersionInfo
) : VippsPaymentManager {

    companion object {
        /** Phone number used instead of the user's phone when debug behaviour asks for it in the BNR flavor */
        const val vippsTestPhone = "4791234567"
    }

    /**
     * Null means no payment is in progress, while a holder whose response is null means a payment
     * was started but the app has not answered yet.
     */
    private var currentVippsPaymentData: VippsPaymentData? = null
    private val fallbackUrl = "${appVersionInfo.vippsDeepLinkScheme}://vipps?"

    /**
     * It is always assumed that all operations happen on the UI thread, so no thread synchronization
     * is used.
     */
    override fun setVippsResponse(vippsResponse: String?) {
        AssertThread.ui()
        // Does nothing when no payment was initiated, so a late or stray response is dropped.
        currentVippsPaymentData?.vippsResponse = vippsResponse
    }

    override fun initiate() {
        currentVippsPaymentData = VippsPaymentData()
    }

    override suspend fun invokePaymentCreate(vippsRequest: VippsPaymentInput): PaymentCreateResponse {
        val paymentServer = app.newPaymentServer(app, vippsRequest.central.serverInfo)
        val request = PaymentCreateRequest(
                central = vippsRequest.central.id,
                userPhone = if (debug.behaviour.vippsUseDebugPhoneInBnrFlavor && appVersionInfo.isFlavorBnr)
                    vippsTestPhone
                else vippsRequest.userPhone.phoneWithCountryCode,
                paymentType = PaymentTypeDto.VIPPS,
                pspOrderId = vippsRequest.pspOrderId,
                amount = vippsRequest.price * 100,
                isAppDirectDeepLink = true,
                fallbackUrl = fallbackUrl
        )
        // Only the network call moves to the IO dispatcher; the request is built on the calling
        // thread.
        return withContext(Dispatchers.IO) {
            paymentServer.createPaymentForVipps(request)
        }
    }


    /** This method can be invoked sync (without context switch) */
    override fun parseAndClearVippsResponse(appLogAnnotateFunction: (AppLogBuilder) -> Unit): VippsStatus {
        val vippsResponse = currentVippsPaymentData?.vippsResponse
        return when {
            // Null state means nothing was initiated or the response was already consumed, which
            // is kept apart from a started payment still waiting (NotAvailable).
            currentVippsPaymentData == null -> VippsStatus.NotInProgress
            vippsResponse != null -> {
                // Cleared before parsing, so a second call returns NotInProgress instead of
                // reporting the same result again.
                clear()
                parseVippsResponse(vippsResponse, appLogAnnotateFunction)
            }
            else -> VippsStatus.NotAvailable
        }
    }

    override fun clear() {
        currentVippsPaymentData = null
    }

    private fun parseVippsResponse(url: String, appLogAnnotateFunction: (AppLogBuilder) -> Unit): VippsStatus {
        appLog.info(LogSubTagPayment.Vipps, "Vipps Result: $url", appLogAnnotateFunction)
        // Turns the first confirm& into confirm? so the rest reads as a query string; for example,
        // .../confirm&status=100 lets status be read as 100.
        val queryUrl = url.replaceFirst("confirm&".toRegex(), "confirm?")
        val vippsUri = Uri.parse(queryUrl)
        val statusOrNull = vippsUri?.getQueryParameter("status")
        val errorMessage = vippsUri?.getQueryParameter("errorMessage").toNonNull()
        if (DEBUG.ENABLED) Log.i(this.TAG, "Vipps responded: $url")

        var toastMsg = ""
        try {
            if (statusOrNull != null) {
                // Only 100, 202 and 999 return here; any other status, or none at all, falls
                // through to the warning and the generic Error below.
                when (statusOrNull) {
                    "100" -> return VippsStatus.Success

                    "202" -> {
                        toastMsg = "User aborted"
                        return VippsStatus.UserAbort
                    }

                    "999" -> {
                        appLog.info(
                                LogSubTagPayment.Vipps,
                                "Vipps app returned error status 999, user probably not logged into Vipps app, status \"$statusOrNull\", \"$errorMessage\", full url response=\"$url\"",
                                appLogAnnotateFunction
                        )
                        return VippsStatus.Error("Vipps app failed, user probably not logged into Vipps app")
                    }

                    else -> Unit
                }
            }

            // Reached for an unknown or missing status, and a missing one is written as null in
            // both the log and the message.
            appLog.warn(
                    LogSubTagPayment.Vipps,
                    "Vipps app returned error status ${if (statusOrNull != null) "\"$statusOrNull\"" else "null"}, \"$errorMessage\", full url response='$url'",
                    appLogAnnotateFunction
            )
            return VippsStatus.Error("Vipps returned bad status ${if (statusOrNull != null) "\"$statusOrNull\"" else "null"}")

        } finally {
            // Runs on every return path, so debug builds toast each parsed status code.
            if (DEBUG.ENABLED) {
                DEBUG.toast("Vipps responded code: $statusOrNull $toastMsg")
            }
        }
    }

    override fun isVippsAvailable(isTest: Boolean): Boolean {
        val appDef = VippsPaymentManager.vippsAppDef(isTest)
        try {
            val pm = app.appContext.packageManager
            val packageInfo = pm.getPackageInfo(
                    appDef.packageName, PackageManager.GET_ACTIVITIES
            )
            // An installed app older than the minimum also counts as unavailable: with the
            // production minimum of 7634, version 7633 gives false.
            val clientVersionValid = packageInfo.safeVersionCode >= appDef.minVersionCode
            appLog.info(
                    LogSubTagPayment.Vipps,
                    "Vipps app found: ${packageInfo.versionName} - ${packageInfo.safeVersionCode}: Client min version valid=$clientVersionValid"
            )
            return clientVersionValid
        } catch (e: PackageManager.NameNotFoundException) {
            appLog.info(LogSubTagPayment.Vipps, "No Vipps app found")
            return false
        }
    }

    /**
     * Describes one build of the payment app: its package name, the lowest accepted version code,
     * and an optional upgrade link.
     */
    class AppDefinition(
            val packageName: String,
            val minVersionCode: Int,
            val upgradeUrl: String? = null
    )

    /**
     * Its existence marks a payment in progress, and the field holds the raw response once the app
     * answers.
     */
    private class VippsPaymentData(
            var vippsResponse: String? = null
    )
}
