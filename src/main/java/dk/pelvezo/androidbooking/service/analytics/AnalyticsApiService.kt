/*
 * Only an interface: callers hand payment results, URL failure counts, display metrics and named
 * events with FireBaseParameter values through it.
 */
package dk.pelvezo.androidbooking.service.analytics

import dk.pelvezo.androidbooking.application.DisplayMetricsCache
import dk.pelvezo.androidbooking.service.analytics.model.AnalyticsConst.FireBaseParameter

/**
 * Sends events and user properties to Firebase Analytics.
 */
interface AnalyticsApiService {

    fun logVippsResult(customerOrderId: String?, vippsResponse: String?)

    fun sendEventUrlWithFailureCounter(urlType: String, statusCode: String?, failedCounter: Int)

    /**
     * params is a vararg, so an event can be sent with no parameters.
     */
    fun sendEvent(event: String, vararg params: FireBaseParameter)

    fun sendDisplaySize(displayMetricsCache: DisplayMetricsCache)
}
