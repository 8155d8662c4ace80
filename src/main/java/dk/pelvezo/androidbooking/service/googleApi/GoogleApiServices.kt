/*
 * Contract for the Google API operations; only requestPhoneNumberHint suspends, returning a number
 * or null.
 */
package dk.pelvezo.androidbooking.service.googleApi

import android.content.Intent

import dk.pelvezo.androidbooking.activity.activityService.deepLink.DeepLinkService

interface GoogleApiServices {
    fun startListeningForSms()
    suspend fun requestPhoneNumberHint(): String?
    fun receiveDynamicLink(intent: Intent, deepLinkService: DeepLinkService)
}
