package dk.pelvezo.androidbooking.activity

import androidx.fragment.app.FragmentActivity
import dk.pelvezo.androidbooking.activity.model.PhoneContactNumber
import dk.pelvezo.androidbooking.managers.profileCivic.model.plannedBooking.CivicPlannedBooking
import dk.pelvezo.androidbooking.model.trip.CommonTripStateInfo

/**
 * Booking actions that need the current activity: calendar, phone, SMS and contacts.
 */
interface AndroidBookingServices {
    val activity: FragmentActivity

    fun addCalendarEventForTrip(trip: CommonTripStateInfo)

    fun addCalendarEventForTrip(booking: CivicPlannedBooking)

    /**
     * Asks for the call permission first when it is missing; the call is placed once it is granted.
     */
    fun callPhone(phone: String)

    fun onPhonePermissionGranted()

    /**
     * Returns null when the user picks no number.
     */
    suspend fun requestPhoneNumberHint(): String?

    fun startListeningForSms()

    suspend fun addPhoneContactWithPhone(): PhoneContactNumber?
}
