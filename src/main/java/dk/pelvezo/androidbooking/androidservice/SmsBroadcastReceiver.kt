/*
 * Receives SMS Retriever broadcasts, pulls a one-time code out of a successfully retrieved message
 * and hands it to the one-time code service, and logs timeouts and failures. The log and service
 * are resolved lazily from the application component, which onReceive assigns before anything
 * else, so they can only be used after the first broadcast has arrived.
 */
package dk.pelvezo.androidbooking.androidservice

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.extensions.app
import dk.pelvezo.androidbooking.managers.user.SmsMatcher
import dk.pelvezo.androidbooking.service.oneTimeCode.OneTimeCodeService

class SmsBroadcastReceiver : BroadcastReceiver() {

    private val smsMatcher: SmsMatcher = SmsMatcher()

    lateinit var app: AppComponent

    val appLog: AppLog by lazy { app.appLog }

    val oneTimeCodeService: OneTimeCodeService by lazy { app.oneTimeCodeService }

    override fun onReceive(context: Context, intent: Intent) {

        // Must be first
        app = context.app

        // Other actions return here, before any lazy dependency is created.
        if (SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) return

        try {

            val extras = intent.extras ?: return

            // A missing or non-Status extra makes this cast throw, which the RuntimeException
            // handler below logs as a warning.
            when ((extras.get(SmsRetriever.EXTRA_STATUS) as Status).statusCode) {

                CommonStatusCodes.SUCCESS -> {

                    // A null message skips matching, so matchedCode stays null and only the debug
                    // line runs.
                    val message = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?
                    val matchedCode = message?.let { smsMatcher.match(message) }

                    // Only whether a code was found is logged, never the code itself.
                    appLog.debug(LogTag.OneTimeCodeValidation, "SMS received: codeFound=${matchedCode != null}")

                    if (matchedCode != null) oneTimeCodeService.onCodeReceived(matchedCode)

                }
                CommonStatusCodes.TIMEOUT -> appLog.debug(LogTag.OneTimeCodeValidation, "SMS Timeout (no SMS received within time limit, and we stopped listening)")

                else -> {
                }
            }
        } catch (e: RuntimeException) {
            appLog.warn(LogTag.OneTimeCodeValidation, AppLogReportException("SMS received failed", e))
        }

    }

}
