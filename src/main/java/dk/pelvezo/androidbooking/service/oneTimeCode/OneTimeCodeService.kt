/*
 * Contract for distributing received one-time codes and supplying the email one-time-code deep
 * link.
 */
package dk.pelvezo.androidbooking.service.oneTimeCode

import dk.pelvezo.androidbooking.managers.publisher.FlowPublisher

interface OneTimeCodeService {

    val events: FlowPublisher<String>

    fun onCodeReceived(code: String)

    fun getEmailOtcDeepLink(): String
}
