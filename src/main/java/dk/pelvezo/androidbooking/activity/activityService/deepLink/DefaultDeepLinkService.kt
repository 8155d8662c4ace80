/*
 * Routes incoming dynamic link URIs to one of three typed event streams or to the one-time-code
 * service. A link is accepted only if its host ends with the app's domain suffix and it has a
 * path; the path then picks the parser and the publisher. Each publisher is exposed as a
 * SharedFlow, so subscribers can collect while only this class broadcasts. Unrecognised links are
 * logged with a toast and dropped.
 */
package dk.pelvezo.androidbooking.activity.activityService.deepLink

import android.net.Uri
import dk.pelvezo.androidbooking.activity.activityService.deepLink.model.DynamicLinkBookingData
import dk.pelvezo.androidbooking.activity.activityService.deepLink.model.DynamicLinkBookingDefinition
import dk.pelvezo.androidbooking.activity.activityService.deepLink.model.DynamicLinkBusinessData
import dk.pelvezo.androidbooking.activity.activityService.deepLink.model.DynamicLinkBusinessDefinition
import dk.pelvezo.androidbooking.activity.activityService.deepLink.model.DynamicLinkCivicData
import dk.pelvezo.androidbooking.activity.activityService.deepLink.model.DynamicLinkCivicDefinition
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagDeepLink
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.managers.publisher.DefaultFlowPublisher
import dk.pelvezo.androidbooking.managers.publisher.PublisherType
import dk.pelvezo.androidbooking.service.oneTimeCode.OneTimeCodeService
import kotlinx.coroutines.flow.SharedFlow

class DefaultDeepLinkService(
    app: AppComponent,
    private val oneTimeCodeService: OneTimeCodeService = app.oneTimeCodeService,
    private val appLog: AppLog = app.appLog
) : DeepLinkService {
    /**
     * One publisher per link kind, so collectors of booking links never receive business or civic
     * data.
     */
    private val bookingFlowPublisher = DefaultFlowPublisher<DynamicLinkBookingData>(PublisherType.CacheLast)
    private val businessFlowPublisher = DefaultFlowPublisher<DynamicLinkBusinessData>(PublisherType.CacheLast)
    private val civicFlowPublisher = DefaultFlowPublisher<DynamicLinkCivicData>(PublisherType.CacheLast)

    /**
     * The getter returns the publisher itself typed as SharedFlow, which hides broadcast from
     * callers.
     */
    override val bookingEvents: SharedFlow<DynamicLinkBookingData> get() = bookingFlowPublisher
    override val businessEvents: SharedFlow<DynamicLinkBusinessData> get() = businessFlowPublisher
    override val civicEvents: SharedFlow<DynamicLinkCivicData> get() = civicFlowPublisher

    /**
     * Host and path are quoted when present and printed as a bare null otherwise, so an empty
     * value can be told apart from a missing one.
     */
    private fun logUnknown(uri: Uri) {
        appLog.info(
            LogSubTagDeepLink.Unknown,
            "Dynamic DeepLink not recognized \"${uri}\", host=${uri.host?.let { "\"${it}\"" } ?: "null"}, path=${uri.path?.let { "\"${it}\"" } ?: "null"}",
            logAction = { toast().withSubTag("Unknown") }
        )
    }

    override fun onDynamicLinkReceived(uri: Uri) {
        val path = uri.path
        val host = uri.host

        if (host?.endsWith("taxi-booking.example") != true || path == null) {
            logUnknown(uri)
            return
        }

        when {
            // startsWith also matches longer paths such as /booking; none of the prefixes overlap,
            // so branch order does not change the result.
            path.startsWith("/book") -> {
                val data = DynamicLinkBookingDefinition.parse(uri)
                appLog.info(LogSubTagDeepLink.Book, "Received link ${uri}\nParsed to $data", logAction = { toast() })
                bookingFlowPublisher.broadcast(data)
            }
            path.startsWith("/business") -> {
                val data = DynamicLinkBusinessDefinition.parse(uri)

                appLog.info(LogSubTagDeepLink.Business, "Received link ${uri}\nParsed to $data", logAction = { toast() })
                businessFlowPublisher.broadcast(data)
            }
            path.startsWith("/civic/associate") -> {
                val data = DynamicLinkCivicDefinition.parse(uri)
                appLog.info(LogSubTagDeepLink.Civic, "Received link ${uri}\nParsed to $data", logAction = { toast() })
                // The civic parser can yield null; the link is logged either way, but only a
                // non-null result is broadcast.
                data?.let { civicFlowPublisher.broadcast(it) }
            }
            // Unlike the other branches this is an exact match, and a link without an otc
            // parameter leads to the warning instead of reaching the service.
            path == "/otc" -> {
                uri.getQueryParameter("otc")?.let { key ->
                    oneTimeCodeService.onCodeReceived(key)
                    // The code is a login secret, so neither it nor the link carrying it is logged
                    appLog.info(LogSubTagDeepLink.OtcEmail, "Received email otc deepLink with key")
                } ?: appLog.warn(LogSubTagDeepLink.OtcEmail, "Received email otc deepLink without key: $uri", logAction = { toast() })
            }
            else -> logUnknown(uri)
        }
    }
}
