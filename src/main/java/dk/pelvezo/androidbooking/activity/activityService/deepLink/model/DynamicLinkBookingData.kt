/*
 * Holds booking details read from a link's query parameters; any field is null when its parameter
 * is missing.
 */
package dk.pelvezo.androidbooking.activity.activityService.deepLink.model

import dk.pelvezo.androidbooking.managers.user.model.UserPhone
import dk.pelvezo.androidbooking.model.GpsLocation

data class DynamicLinkBookingData(
    val name: String?,
    val email: String?,
    val phoneNumber: String?,
    val phoneCountryCode: String?,
    val gpsLocation: GpsLocation?,
){
    val userPhone : UserPhone?
        get(){
            // Built fresh on each read, and only when both the code and the number are present; a
            // number without a code gives null.
            return if (phoneCountryCode != null && phoneNumber != null) UserPhone(phoneCountryCode, phoneNumber) else null
        }
}
