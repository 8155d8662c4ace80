/*
 * Forwards one-time codes read from SMS to subscribers of a publisher, and supplies the email
 * one-time-code deep link taken from app version info. Nothing is stored: each incoming code is
 * logged and then broadcast straight away.
 */
package dk.pelvezo.androidbooking.service.oneTimeCode

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagAndroidApi
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.managers.publisher.DefaultFlowPublisher
import dk.pelvezo.androidbooking.managers.publisher.PublisherType

class DefaultOneTimeCodeService(
    app: AppLogComponent,
    private val appLog: AppLog = app.appLog,
    private val appVersionInfo: AppVersionInfo = app.appVersionInfo,
) : OneTimeCodeService {

    /**
     * Callers collect codes from this publisher, and onCodeReceived pushes each code into it
     * through broadcast.
     */
    override val events: DefaultFlowPublisher<String> = DefaultFlowPublisher(PublisherType.NoMemory)

    override fun onCodeReceived(code: String) {
        // Only the arrival is logged; the code itself is never written to the log.
        appLog.debug(LogSubTagAndroidApi.SmsRead, "Received SMS Code")
        events.broadcast(code)
    }

    override fun getEmailOtcDeepLink(): String = appVersionInfo.emailOtcDynamicLink
}
