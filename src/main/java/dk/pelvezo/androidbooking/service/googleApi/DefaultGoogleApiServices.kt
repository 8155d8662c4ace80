/*
 * Wraps Google Play services and Firebase calls for one FragmentActivity: starting SMS retrieval,
 * asking the OS for a phone-number hint, and resolving an incoming dynamic link. The SMS and
 * dynamic-link operations launch on the activity's lifecycle scope with launchWhenResumed, so
 * their work starts only once the activity is resumed. The hint request is a suspend function the
 * caller awaits. Each operation turns a Play services Task into a Result with awaitForResult, then
 * branches on success or failure. Failures are logged through appLog, with the level chosen from
 * the exception type and status code.
 */
package dk.pelvezo.androidbooking.service.googleApi

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.UnsupportedApiCallException
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase

import dk.pelvezo.androidbooking.activity.activityService.deepLink.DeepLinkService
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagAndroidApi
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.extensions.awaitForResult
import dk.pelvezo.androidbooking.extensions.toQuoted
import dk.pelvezo.androidbooking.server.app.apimodel.appLog.LogLevel

import rx_activity_result2.ActivityResultOrError
import rx_activity_result2.CoroutineActivityResult

/**
 * Only app and activity must be passed; the lifecycle scope defaults to the activity's, and the
 * log and context default to the app component's.
 */
class DefaultGoogleApiServices(
        private val app: AppComponent,
        private val activity: FragmentActivity,
        private val activityLifecycleScope: LifecycleCoroutineScope = activity.lifecycleScope,
        private val appLog: AppLog = app.appLog,
        private val context: Context = app.appContext
) : GoogleApiServices {

    companion object {
        /**
         * Compile-time switch that decides whether ApiException logs in the SMS and dynamic-link
         * paths get the code and status message as extra fields.
         */
        const val LOG_EXTRA = true
    }

    override fun startListeningForSms() {
        val smsRetrieverClient = SmsRetriever.getClient(activity)
        // launchWhenResumed holds the block until the lifecycle reaches RESUMED and suspends it
        // while below, so an activity that never resumes never starts retrieval.
        activityLifecycleScope.launchWhenResumed {
            val task = smsRetrieverClient.startSmsRetriever()
            // Success only means retrieval has started; no SMS content is delivered here.
            task.awaitForResult().onSuccess {
                appLog.debug(LogSubTagAndroidApi.SmsRead, "SMS auto-read request succeeded (this means we have started listening for an SMS)")
            }.onFailure { exception ->
                when {
                    // Checked before the ApiException branch so this case is logged at info
                    // instead of warn.
                    exception is UnsupportedApiCallException && exception.message.contains("Missing Feature") -> {
                        appLog.info(LogSubTagAndroidApi.SmsRead, AppLogReportException("Failed to request SMS auto-read", exception))
                    }
                    exception is ApiException -> {
                        // Code and message are read once and shared by both the cancel and the
                        // warn branches below.
                        val code = exception.status.statusCode
                        val message = exception.status.statusMessage
                        when {
                            // A RESULT_CANCELED status or status code 17 is logged at info; every
                            // other ApiException falls to warn.
                            exception.status == Status.RESULT_CANCELED || exception.statusCode == 17 -> {
                                appLog.info(LogSubTagAndroidApi.SmsRead, AppLogReportException("Failed to request SMS auto-read, due to user cancel (activity paused?): #$code: $message, ", exception)) {
                                    if (LOG_EXTRA) {
                                        withExtra1("ApiCode: $code")
                                        withExtra2(exception.status.statusMessage)
                                    }
                                }
                            }
                            else -> {
                                appLog.warn(LogSubTagAndroidApi.SmsRead, AppLogReportException("Failed to request SMS auto-read - #$code: $message", exception)) {
                                    if (LOG_EXTRA) {
                                        withExtra1("ApiCode: $code")
                                        withExtra2(exception.status.statusMessage)
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        // Any throwable that is neither of the above is logged at warn without
                        // extras.
                        appLog.warn(LogSubTagAndroidApi.SmsRead, AppLogReportException("Failed to request SMS auto-read - Non-ApiException", exception))
                    }
                }
            }
        }
    }

    /**
     * Returns a non-null value only for a non-empty number; every failure path and an empty result
     * yield null.
     */
    override suspend fun requestPhoneNumberHint(): String? {

        // Construct a request object, in this example we request a phone number
        val request: GetPhoneNumberHintIntentRequest = GetPhoneNumberHintIntentRequest.builder().build()

        // The hint intent is built with the app context, while the number is read back with the
        // activity's client.
        val phoneNumberHintIntent = Identity.getSignInClient(context).getPhoneNumberHintIntent(request)
        val phoneNumberHintIntentResult = phoneNumberHintIntent.awaitForResult()
        phoneNumberHintIntentResult.onFailure {
            appLog.debug(LogSubTagAndroidApi.PhoneHint, AppLogReportException("Android Phone Hint from OS failed to get Intent - see extra2+3", it)) {
                withExtra1("Failed CreateIntent")
                if (it is ApiException) {
                    withExtra2("ApiCode: ${it.statusCode}")
                    withExtra3(it.status.statusMessage)
                }
            }
            // Non-local return out of the inline onFailure lambda, so the code below runs only on
            // success.
            return null
        }
        // getOrThrow cannot throw here because the failure case has already returned.
        return phoneNumberHintIntentResult.getOrThrow().let { intent ->
            val result = CoroutineActivityResult.on(activity).startIntentSender(intent.intentSender).receive()
            // startIntentSender shows the OS picker through the activity, and receive suspends
            // until it reports back as Success or Error.
            when (result) {
                is ActivityResultOrError.Success -> {
                    val intentResult = result.value.data()
                    try {
                        // Any Exception thrown while parsing the returned intent is caught, so the
                        // caller gets null instead of an exception.
                        val phoneNumberFromIntent = Identity.getSignInClient(activity).getPhoneNumberFromIntent(intentResult)
                        appLog.debug(LogSubTagAndroidApi.PhoneHint, "Android Phone Hint: ${phoneNumberFromIntent.toQuoted()}") {
                            // Extra1 separates an empty success from a real number in the logs.
                            withExtra1(if (phoneNumberFromIntent.isEmpty()) "SuccessEmpty" else "Success")
                        }
                        // An empty string such as "" becomes null, matching the failure result.
                        return phoneNumberFromIntent.ifEmpty { null }
                    } catch (e: java.lang.Exception) {
                        appLog.debug(LogSubTagAndroidApi.PhoneHint, AppLogReportException("Android Phone Hint from OS failed in getPhoneNumberFromIntent - see extra2+3", e)) {
                            withExtra1("Failed GetHint")
                            if (e is ApiException) {
                                withExtra2("ApiCode: ${e.statusCode}")
                                withExtra3(e.status.statusMessage)
                            }
                        }
                    }
                }
                is ActivityResultOrError.Error -> {
                    val throwable = result.throwable
                    // Logged at debug only; execution then falls through to the shared null
                    // return.
                    appLog.debug(LogSubTagAndroidApi.PhoneHint, AppLogReportException("Android Phone Hint from OS failed on receive: ", throwable)) {
                        withExtra1("Failed ReceiveResult")
                    }
                }
            }
            // Reached after the catch block or the Error branch.
            return null
        }
    }

    /**
     * Resolves Firebase link data from the intent and forwards any link to deepLinkService once
     * the activity is resumed.
     */
    override fun receiveDynamicLink(intent: Intent, deepLinkService: DeepLinkService) {
        activityLifecycleScope.launchWhenResumed {
            // get pendingDynamicLinkData if any
            Firebase.dynamicLinks.getDynamicLink(intent).awaitForResult()
                    .onSuccess { pendingDynamicLinkData ->

                        // Get Deep Link from result (may be null if no link is found)
                        val deepLink = pendingDynamicLinkData?.link
                        // No link data, or data without a link, is logged at trace and nothing is
                        // forwarded.
                        if (deepLink != null) {
                            // Replace '+' characters with spaces
                            val cleanedDeepLink = Uri.parse(deepLink.toString().replace("+", " "))
                            appLog.debug(LogSubTagAndroidApi.DynamicLink, "Received firebase dynamic link: $cleanedDeepLink\nLink before cleanup: $deepLink")
                            // Only the cleaned link is passed on; the raw one appears only in the
                            // log.
                            deepLinkService.onDynamicLinkReceived(cleanedDeepLink)
                        } else {
                            appLog.trace(LogSubTagAndroidApi.DynamicLink, "No firebase dynamic link")
                        }
                    }
                    .onFailure { exception ->
                        when {
                            // Status codes 17 and 22 log at info and other ApiExceptions at warn;
                            // non-ApiException failures always log at warn without extras.
                            exception is ApiException -> {
                                val code = exception.statusCode
                                val message = exception.status.statusMessage
                                val level = when (code) {
                                    17, 22 -> LogLevel.INFO
                                    else -> LogLevel.WARN
                                }
                                appLog.createByLogLevel(level, LogSubTagAndroidApi.DynamicLink, AppLogReportException("Firebase getDynamicLink:onFailure - $message", exception)) {
                                    if (LOG_EXTRA) {
                                        withExtra1("ApiCode: $code")
                                        withExtra2(message)
                                    }
                                }
                            }
                            else -> appLog.warn(LogSubTagAndroidApi.DynamicLink, AppLogReportException("Firebase getDynamicLink:onFailure - Unknown exception", exception))
                        }
                    }
        }
    }
}
