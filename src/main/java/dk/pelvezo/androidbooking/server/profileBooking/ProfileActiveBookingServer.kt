/*
 * Declares the profile booking calls that DefaultProfileActiveBookingServer implements.
 * getBookings defaults since to null, so callers can omit it and request the list with no since
 * query parameter.
 */
package dk.pelvezo.androidbooking.server.profileBooking

import dk.pelvezo.androidbooking.managers.model.AppInvoke
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.ProfileActiveBookingImportListDto
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.ProfileActiveBookingListResponse

interface ProfileActiveBookingServer {
    fun getBookings(since: Long? = null): ProfileActiveBookingListResponse
    fun importBooking(booking: ProfileActiveBookingImportListDto): AppInvoke
    fun hideBooking(bookingId: Long): AppInvoke
    fun updateHomeSafeAlert(serverIdentifier: Int, turUid: Long, alertSafeHomeContacts: Boolean): AppResult<Unit>
}
