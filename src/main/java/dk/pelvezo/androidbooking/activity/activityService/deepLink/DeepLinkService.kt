/*
 * One entry point receives a dynamic link URI, and three shared flows deliver the parsed booking,
 * business and civic link data to collectors.
 */
package dk.pelvezo.androidbooking.activity.activityService.deepLink

import android.net.Uri
import dk.pelvezo.androidbooking.activity.activityService.deepLink.model.DynamicLinkBookingData
import dk.pelvezo.androidbooking.activity.activityService.deepLink.model.DynamicLinkBusinessData
import dk.pelvezo.androidbooking.activity.activityService.deepLink.model.DynamicLinkCivicData
import kotlinx.coroutines.flow.SharedFlow

interface DeepLinkService {
    val bookingEvents: SharedFlow<DynamicLinkBookingData>
    val businessEvents: SharedFlow<DynamicLinkBusinessData>
    val civicEvents: SharedFlow<DynamicLinkCivicData>
    fun onDynamicLinkReceived(uri: Uri)
}
